/*
 * Shows a spinning reel of slot bitmaps on a ListView whose adapter repeats the slots over a huge
 * range of positions. init stores the slots and registers a listener that sizes the reel after the
 * first layout. startScroll later sets up a per-frame acceleration array, and from then on onDraw
 * scrolls one step and calls invalidate each frame, which keeps the loop going. stopScroll picks a
 * target slot. Once the acceleration array is on its last step, onDraw calls calcDec, which
 * pre-scrolls the list and queues deceleration and bounce steps that end on the target. Moving
 * steps re-blur every slot image by speed. The last frame re-blurs at speed 0 and calls
 * RollerListener.onStop.
 */
package com.lorvavan.chat.module.show.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import io.reactivex.Observable;
import io.reactivex.Observable;

import com.lorvavan.chat.ui.widgets.SafeImageView;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.RandomUtils;

import app.show.cache.ShowImageLoader;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import util.FileUtils;

import app.rx.empty.EmptyErrorConsumer;

public class FruitRoller extends ListView {

    /**
     * Frame counts for the three phases; calcDec adds RandomUtils.randomInt(0, 50) extra
     * deceleration frames.
     */
    private static final int ACC_FRAMES = 100;
    private static final int BOUNCE_FRAMES = 10;
    private static final int DEC_FRAMES = 100;

    /**
     * Per-frame scroll steps in pixels: mAcc drives spin-up and full speed, and mDec holds
     * deceleration steps followed by bounce steps.
     */
    private int mAcc[], mDec[];
    private int mCount;

    private Bitmap mData[];
    /**
     * Index of the next step in mAcc or mDec; -1 means idle, where onDraw neither scrolls nor
     * requests another frame.
     */
    private int mIndex = -1;
    private int mItemHeight = ShowImageLoader.itemHeight;
    private RollerListener mRollerListener;
    /**
     * Half the view height, set after the first layout; it caps every per-frame step and every
     * pre-scroll chunk in calcDec.
     */
    private int mMaxHeight;

    /**
     * mOrigin holds slots with unblurred bitmaps, mTemp receives blur output and mData is what the
     * adapter shows.
     */
    private FruitSlot mOrigin[];
    private boolean mPaused = false;
    /**
     * Resting slot index: drawn opaque when idle, and the slot the public replaceOne writes.
     */
    private int mPosition;
    /**
     * One full cycle of slots, mCount times mItemHeight; 0 until the first layout.
     */
    private int mRoundHeight;
    private Bitmap[] mTemp;
    private FruitSlot mFruit;
    private int mSpeed;

    /**
     * Distance scrolled this spin, including the whole deceleration already queued by calcDec.
     */
    private int mScrolled;
    private RollerAdapter mAdapter;
    /**
     * Slot to stop on; -1 after stopScroll means no slot matched, so calcDec picks one at random.
     */
    private int target;
    private boolean mWillStop;

    /**
     * True while a full re-blur is pending; non-zero speeds are ignored until it finishes or
     * fails.
     */
    private boolean isBluring;
    String tag;

    public FruitRoller(Context context) {
        this(context, null);
    }

    public FruitRoller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FruitRoller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);//让onDraw被调用以驱动滚动

        //将listview更新时的起始位置设置为最后即底部
        //保证每次对listView更新时的位置是以从底部开始
        setStackFromBottom(true);
        mAdapter = new RollerAdapter();
        setAdapter(mAdapter);
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @SuppressWarnings("deprecation")
        public void onGlobalLayout() {
            // Removed at once so sizing and centering run only for the first layout after init.
            FruitRoller.this.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            mMaxHeight = getHeight() / 2;
            mRoundHeight = mCount * mItemHeight;
            // E.g. a 400 px view with 100 px items gives (300 - 400) / 2 = -50, that is
            // scrollListBy(50).
            scrollY((mItemHeight * 3 - getHeight()) / 2, false);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes every touch so the user cannot drag the reel; motion comes only from onDraw.
        return true;
    }

    /**
     * Resets the index and distance, builds a ramp capped at mMaxHeight and drops any queued
     * deceleration. Before the first layout mMaxHeight is 0, genAcc returns all zeros and frames
     * run without moving.
     */
    static void runStartScroll(FruitRoller view) {
        view.mIndex = 0;
        view.mScrolled = 0;
        view.mAcc = genAcc(ACC_FRAMES, view.mMaxHeight);
        view.mDec = null;
        view.invalidate();
    }

    /**
     * Because mScrolled already counts the queued deceleration and bounce, the list is scrolled at
     * once by whatever makes the whole run end with the target at the resting position.
     */
    private void calcDec() {
        mIndex = 0;

        if (target == -1) {
            target = RandomUtils.randomInt(0, mCount);
            if (mFruit != null && mFruit.bitmap != null) {
                replaceOne(mFruit, target);
            }
        }

        // Generated first but appended after the deceleration, so the reel overshoots and then
        // steps back 10 + 9 + ... + 1 = 55 px.
        int s1[] = genBounce(FruitRoller.BOUNCE_FRAMES, 20);
        int s2[] = genDec(FruitRoller.DEC_FRAMES + RandomUtils.randomInt(0, 50),
                mMaxHeight);
        mDec = new int[s1.length + s2.length];
        int k = 0;
        for (int s : s2) {
            mDec[k++] = s;
            mScrolled += s;
        }
        for (int s : s1) {
            mDec[k++] = s;
            mScrolled += s;
        }

        // Without a layout, mScrolled % mRoundHeight would divide by zero, so the pre-scroll is
        // skipped.
        if (mRoundHeight == 0) {
            return;
        }

        // E.g. 5 slots of 100 px (cycle 500), mScrolled 12345, mPosition 3, target 1: 500 - 345 +
        // 7 * 100 = 855 px.
        int scrollEnd = mRoundHeight - mScrolled % mRoundHeight
                + (mPosition + mCount - target) * mItemHeight;
        mPosition = target;
        // With mMaxHeight 200, 855 px goes out as four 200 px chunks and a final 55 px, keeping
        // each call within a per-frame step.
        while (scrollEnd > mMaxHeight) {
            scrollY(mMaxHeight, false);
            scrollEnd -= mMaxHeight;
        }
        scrollY(scrollEnd, false);
    }

    /**
     * Steps start at i*i/10 + 1 and are capped at m; for m = 200 they run 1, 1, 1, 1, 2, ... up to
     * 194 at i = 44, then stay 200.
     */
    public static int[] genAcc(int size, int m) {
        int s[] = new int[size];
        for (int i = 0; i < size; i++) {
            s[i] = m;
        }
        for (int i = 0; i < size; i++) {
            int val = i * i / 10 + 1;
            if (val > m) {
                break;
            } else {
                s[i] = val;
            }
        }
        return s;
    }

    /**
     * Counting from the end, steps are -1, -2, ... down to -m, and earlier entries stay -m;
     * genBounce(10, 20) gives -10 through -1.
     */
    public static int[] genBounce(int n, int m) {
        int s[] = new int[n];
        for (int i = 0; i < n; i++) {
            s[i] = 0 - m;
        }
        int count = 0;
        for (int i = n - 1; i >= 0; i--) {
            count++;
            if (count <= m) {
                s[i] = 0 - count;
            } else {
                break;
            }
        }
        return s;
    }

    /**
     * Steps fall toward the end as count*count/50 + 1; for m = 200 the last 100 run from 197 down
     * to 1, and any earlier ones stay 200.
     */
    public static int[] genDec(int n, int m) {
        int s[] = new int[n];
        for (int i = 0; i < n; i++) {
            s[i] = m;
        }
        int count = 0;
        for (int i = n - 1; i >= 0; i--) {
            int val = count * count / 50 + 1;
            if (val > m) {
                break;
            } else {
                s[i] = val;
            }
            count++;
        }
        return s;
    }

    /**
     * A non-zero speed is dropped while a blur is pending or within 30 of mSpeed, e.g. 40 to 60 is
     * skipped but 40 to 75 runs; speed 0 always runs.
     */
    private void replaceBitmap(int speed) {
        if (speed != 0) {
            if (isBluring) {
                return;
            }
            int interval = (Math.abs(speed - mSpeed));
            if (interval < 30) {
                return;
            }
        }

        mSpeed = speed;

        isBluring = true;

        Observable source = Observable.just("");
        Function blurAll = new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                String s = (String) o;
                long start = System.currentTimeMillis();
                for (int i = 0; i < mCount; i++) {
                    mTemp[i] = ShowImageLoader.stackBlur(mOrigin[i].bitmap, mSpeed);
                }
                long end = System.currentTimeMillis();
                return s;
            }
        };
        // On success the whole blurred set is copied to mData at once; both callbacks clear
        // isBluring so later steps can blur again.
        FileUtils.subscribe(new io.reactivex.internal.operators.observable.ObservableMap<>(source, blurAll), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                System.arraycopy(mTemp, 0, mData, 0, mCount);
                mAdapter.notifyDataSetChanged();
                isBluring = false;
            }
        }, new EmptyErrorConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                isBluring = false;
            }
        });
    }

    /**
     * Writes fruit into one slot and blurs only that slot at the current mSpeed; does nothing
     * before init.
     */
    private void replaceOne(FruitSlot fruit, int position) {
        if (mOrigin == null) {
            return;
        }

        mOrigin[position] = fruit;

        Observable source = Observable.just("");
        Function blurOne = new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                String s = (String) o;
                mTemp[position] = ShowImageLoader.stackBlur(mOrigin[position].bitmap, mSpeed);
                return s;
            }
        };
        FileUtils.subscribe(new io.reactivex.internal.operators.observable.ObservableMap<>(source, blurOne), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mData[position] = mTemp[position];
                mAdapter.notifyDataSetChanged();
            }
        }, new StackTracePrinter());
    }

    /**
     * Passes -dy to scrollListBy; with blur set, |dy| is the speed handed to replaceBitmap.
     */
    private void scrollY(int dy, boolean blur) {
        if (blur) {
            replaceBitmap(Math.abs(dy));
        }
        scrollListBy(-dy);
    }

    /**
     * Must run before startScroll or stopScroll. The array is stored, not copied, so slot writes
     * reach the caller's array; mPosition starts at the second-to-last slot, e.g. 4 of 6.
     */
    public void init(FruitSlot data[], RollerListener listener, String tag) {
        this.tag = tag;
        mRollerListener = listener;

        mCount = data.length;
        mPosition = data.length - 1 - 1;
        mOrigin = data;
        mData = new Bitmap[mCount];
        mTemp = new Bitmap[mCount];
        for (int i = 0; i < mCount; i++) {
            mData[i] = mOrigin[i].bitmap;
        }
        mAdapter.notifyDataSetChanged();

        // Sizing waits for layout because getHeight is 0 before it.
        getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    @Override
    public void invalidate() {
        // While paused, redraw requests are dropped, halting the onDraw loop since each frame
        // requests the next; resume restarts it.
        if (mPaused == false) {
            super.invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mIndex >= 0 && mDec != null) {
            int index = mIndex++;
            scrollY(mDec[index], true);
            invalidate();

            // After the last step the roller goes idle, re-blurs at speed 0 and notifies the
            // listener.
            if (mIndex == mDec.length) {
                mIndex = -1;
                mWillStop = false;
                replaceBitmap(0);
                if (mRollerListener != null) {
                    mRollerListener.onStop();
                }
            }
        } else if (mIndex >= 0 && mWillStop && mIndex == mAcc.length - 1) {
            // Reached only when a stop is pending and the ramp is on its last step, so an earlier
            // stop waits for full speed.
            calcDec();
            invalidate();
        } else if (mIndex >= 0) {
            int index = mIndex;
            scrollY(mAcc[index], true);
            invalidate();
            mScrolled += mAcc[index];
            // The index stays on the last ramp step, so the reel keeps turning at full speed until
            // a stop.
            if (mIndex < mAcc.length - 1) {
                mIndex++;
            }
        }
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
        invalidate();
    }

    public void startScroll() {
        postDelayed(() -> FruitRoller.runStartScroll(FruitRoller.this), RandomUtils.randomInt(0, 300));
    }

    /**
     * Only sets the target; the stop begins in onDraw. A null fruit stops on the resting slot, and
     * an unmatched path leaves target at -1.
     */
    public void stopScroll(FruitSlot fruit) {
        mFruit = fruit;
        mWillStop = true;
        target = -1;
        if (fruit != null) {
            for (int i = 0; i < mOrigin.length; i++) {
                FruitSlot slot = mOrigin[i];
                if (TextUtils.equals(slot.path, fruit.path)) {
                    target = i;
                    break;
                }
            }
        } else {
            target = mPosition;
        }
    }

    /**
     * Insert fruit at the current position
     * If fruit exist, switch position
     */
    public void replaceOne(FruitSlot fruit) {
        if (fruit == null) return;

        int i;
        boolean found = false;
        // E.g. with mPosition 4 and a match at 1, the old slot 4 moves to 1; with no match, i ends
        // at mCount.
        for (i = 0; i < mCount; i++) {
            if (TextUtils.equals(mOrigin[i].path, fruit.path)) {
                found = true;
                break;
            }
        }
        if (!found) {
            mOrigin[mPosition] = fruit;
        } else {
            mOrigin[i] = mOrigin[mPosition];
            mOrigin[mPosition] = fruit;
        }
        // Rebuilt from the unblurred bitmaps, replacing blurred ones until the next blur.
        for (int index = 0; index < mCount; index++) {
            mData[index] = mOrigin[index].bitmap;
        }
        mAdapter.notifyDataSetChanged();
    }

    public final class RollerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Largest multiple of mCount not above Integer.MAX_VALUE; 5 slots give 2147483645, so
            // the bottom position maps to slot 4.
            return mCount == 0 ? 0 : Integer.MAX_VALUE - Integer.MAX_VALUE % mCount;
        }

        @Override
        public Object getItem(int position) {
            return mData[position % mCount];
        }

        @Override
        public long getItemId(int position) {
            return mCount == 0 ? 0 : position % mCount;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            if (convertView == null) {
                // A fixed mItemHeight keeps the cycle and target arithmetic in calcDec aligned
                // with pixels.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mItemHeight);
                SafeImageView image = new SafeImageView(getContext());
                image.setLayoutParams(params);
                holder = new ViewHolder2(image);

                image.setPadding(0, DimenUtils.dpToPx(3), 0, DimenUtils.dpToPx(3));
                image.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            holder.image.setImageBitmap((Bitmap) getItem(position));

            float alpha;
            // Only the resting slot is opaque, and only while idle.
            if (mIndex >= 0 || position % mCount != mPosition) {
                alpha = 0.5f;
            } else {
                alpha = 1.0f;
            }
            holder.image.setAlpha(alpha);

            return holder.image;
        }

    }

    /**
     * Called once the last deceleration and bounce step has played.
     */
    public static interface RollerListener {
        void onStop();
    }

    public final class ViewHolder2 {
        public final ImageView image;

        public ViewHolder2(SafeImageView image) {
            this.image = image;
        }
    }
}
