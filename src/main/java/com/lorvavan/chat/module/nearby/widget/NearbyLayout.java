/*
 * Shows nearby users as cards placed on the inner two of three concentric rings drawn around the
 * view's center, with two pulsing filled circles animated behind them. Each valid response is
 * copied into a two-list pool, and each round takes up to ten items; an emptied list triggers a
 * request for twenty more through the fragment held as callback. A round either places all ten
 * view pairs at once from a background search and fades the cards in with random delays, or moves
 * placed pairs one by one, every three to four seconds, to a fresh spot away from other cards,
 * crossfading between the two views of a pair. isRunning, showFirst and the pair-to-rect map are
 * shared by these steps. reset stops both background jobs and everything posted on the main-thread
 * step handler.
 */
package com.lorvavan.chat.module.nearby.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import io.reactivex.internal.functions.Functions;
import app.nearby.NearbyFragment;
import function.ItemConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.Observable;
import pair.ViewPair;
import app.nearby.pool.DoubleBufferPool;
import io.reactivex.schedulers.Schedulers;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto.NearbyInfo;
import com.lorvavan.chat.protocol.nano.VCProto.NearbyResponse;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.RandomUtils;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NearbyLayout extends ConstraintLayout implements DoubleBufferPool.PoolEmptyListener {
    /**
     * Most items taken from the pool for one round; it matches the ten view pairs built in
     * initViews.
     */
    private static final int BUFFER_LOAD_SIZE = 10;
    /**
     * Diameters of the three drawn rings; halved, the first two are the radii on which card
     * centers are picked, while the large ring is only drawn.
     */
    private final int smallCircleSize = DimenUtils.dpToPx(216);
    private final int mediumCircleSize = DimenUtils.dpToPx(350);
    private final int largeCircleSize = DimenUtils.dpToPx(480);
    /**
     * Minimum center-to-center spacing between two cards on the same ring when all are placed at
     * once; randomDistance plays the same part for one-by-one moves.
     */
    private final int distance = DimenUtils.dpToPx(80);
    private final int randomDistance = DimenUtils.dpToPx(80);
    /**
     * Full card size: small-ring cards use it as their width, and each card's scale is its rect
     * width divided by this value.
     */
    private final int largeIconSize = DimenUtils.dpToPx(80);
    private final int mediumIconSize = DimenUtils.dpToPx(60);
    private final int smallIconSize = DimenUtils.dpToPx(50);
    private
    @NonNull
    DoubleBufferPool<NearbyInfo> buffer = new DoubleBufferPool<NearbyInfo>(this);
    /**
     * Set by apply(response, callback) and cleared on detach; handleItemClick and onPoolEmpty cast
     * it to NearbyFragment, so it must be one.
     */
    public @Nullable
    NearbyCallback callBack;
    /**
     * Job computing every position for an all-at-once round; disposed before a new search starts
     * and in reset.
     */
    private @Nullable
    io.reactivex.disposables.Disposable allDisposable;
    /**
     * Job computing one position in the one-by-one sequence; replaced at each step by shuffleNext.
     */
    private @Nullable
    io.reactivex.disposables.Disposable singleDisposable;
    private int width;
    private int height;
    //中心点
    private int centerX;
    private int centerY;
    /**
     * Final radius of the pulsing circles in pixels: half of 550dp.
     */
    private final int maxCircleSize = DimenUtils.dpToPx(550) / 2;
    /**
     * Each pair of card views mapped to its current rect in layout coordinates; a rect of all -1
     * marks a pair never placed, which is skipped when laying out or picking pairs. shuffleSingle
     * writes here on an io thread, the layout code reads on the main thread.
     */
    private Map<ViewPair<NearbyItemView, NearbyItemView>, Rect> nearbyItemViews = new ArrayMap<>();
    /**
     * Chooses which view of a pair shows the next card: true uses first, false uses second. It
     * flips at each one-by-one round and is forced to true by an all-at-once round and by reset.
     */
    private volatile boolean showFirst = true;
    /**
     * True while a round is in progress; volatile because shuffleSingle reads it on an io thread
     * to abandon its search, and sequential steps and their results check it before acting.
     */
    private volatile boolean isRunning = false;
    /**
     * Set false when a round starts; the pulse animators set it back to true at their next start
     * or repeat.
     */
    private volatile boolean enableDrawCircle = true;
    private Paint paint;
    private Paint paint2;
    private Paint paint3;
    private Paint paintCircleAnim;
    /**
     * Runs forever only to call postInvalidate on each frame, so the pulse values computed by the
     * other two animators get drawn.
     */
    private ValueAnimator invalidateAnimator;
    private final float startCircleSize = DimenUtils.dpToPx(23);
    //每条动画属性
    private int currentAplha = 255;
    private float currentCircleDistance;
    public ValueAnimator calculateAnimator;
    public ValueAnimator calculateAnimator2;
    private int currentAplha2 = 255;
    private float currentCircleDistance2;
    private boolean isRtL = false;
    /**
     * Result of one one-by-one step: which pair moves, its new rect, the scale derived from that
     * rect and the item to show.
     */
    public final class Placement {
        public ViewPair<NearbyItemView, NearbyItemView> views;
        public android.graphics.Rect rect;
        public float scale;
        public NearbyInfo info;
    }

    /**
     * Steps taken in the current one-by-one round; zeroed when the round starts and raised before
     * each later step.
     */
    private int looperCount = 0;

    /**
     * Main-thread handler carrying sequential steps, round timers and posted appear starts, so
     * reset can drop them all with one removeCallbacksAndMessages(null).
     */
    private final Handler stepHandler = new Handler(Looper.getMainLooper());

    public NearbyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NearbyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NearbyLayout(Context context) {
        super(context);
        init();
    }

    /**
     * Buffers a valid response (non-null, non-empty, status 1) and starts a one-by-one round only
     * if none is running; otherwise the items wait in the pool for a later round.
     */
    public void apply(NearbyResponse nearbyResponse) {
        if (nearbyResponse == null || nearbyResponse.nearbyInfo == null
                || nearbyResponse.nearbyInfo.length == 0 || nearbyResponse.status != 1) {
            return;
        }
        buffer(nearbyResponse);
        if (!isRunning)
            startNearbyAnimation(false);
    }

    /**
     * Stores the callback used for clicks and refills, then starts an all-at-once round.
     */
    public void apply(NearbyResponse nearbyResponse, @NonNull NearbyCallback callback) {
        this.callBack = callback;
        apply(nearbyResponse, true);
    }

    /**
     * Unlike apply(response), this starts a round even while one is running; isLimit picks
     * all-at-once (true) or one-by-one (false).
     */
    public void apply(NearbyResponse nearbyResponse, boolean isLimit) {
        if (nearbyResponse == null || nearbyResponse.nearbyInfo == null
                || nearbyResponse.nearbyInfo.length == 0 || nearbyResponse.status != 1) {
            return;
        }
        buffer(nearbyResponse);
        startNearbyAnimation(isLimit);
    }

    /**
     * The first fill goes into list 0 and makes it current. Later fills replace the list that is
     * not current, so the list at buffer.active never changes under a running round.
     */
    private void buffer(NearbyResponse nearbyResponse) {
        ArrayList<NearbyInfo> infos = new ArrayList<>(Arrays.asList(nearbyResponse.nearbyInfo));
        synchronized (buffer.lock) {
            //-1 表示尚无数据，否则写入当前未使用的列表
            if (buffer.active == -1) {
                buffer.active = 0;
                buffer.buffers.get(0).addAll(infos);
            } else if (buffer.active == 0) {
                buffer.buffers.get(1).clear();
                buffer.buffers.get(1).addAll(infos);
            } else {
                buffer.buffers.get(0).clear();
                buffer.buffers.get(0).addAll(infos);
            }
        }
    }


    private void init() {
        isRtL = UIHelper.isRTL(getContext());

        initViews();
        initPaint();

        invalidateAnimator = ValueAnimator.ofInt(0, 600);
        invalidateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });
        invalidateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        invalidateAnimator.setRepeatMode(ValueAnimator.RESTART);
        invalidateAnimator.setDuration(10000);
        invalidateAnimator.start();

        calculateAnimator = ValueAnimator.ofFloat(0, 3);
        calculateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // value runs from 0 to 3 over four seconds: alpha falls from 76 at 0 to 38 at 1.5
                // and 0 at 3, while the radius grows from startCircleSize to maxCircleSize, about
                // 149dp at 1.5.
                currentAplha = (int) ((3 - value) * 25.5);
                currentCircleDistance = startCircleSize + (maxCircleSize - startCircleSize) * value / 3.0f;//计算出圆圈离中点的距离,控制圆圈扩大
            }
        });
        calculateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        calculateAnimator.setRepeatMode(ValueAnimator.RESTART);
        calculateAnimator.setDuration(4000);
        calculateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        calculateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            // At each restart, a pulse that was switched off when a round began is switched back
            // on, posted to the UI thread.
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if (!enableDrawCircle) {
                    post(new Runnable() {

                        @Override
                        public void run() {
                            showCircleInAnim(true);
                        }
                    });
                }
            }
        });

        calculateAnimator2 = ValueAnimator.ofFloat(0, 3);
        calculateAnimator2.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            currentAplha2 = (int) ((3 - value) * 25.5);
            currentCircleDistance2 = startCircleSize + (maxCircleSize - startCircleSize) * value / 3.0f;//计算出圆圈离中点的距离,控制圆圈扩大
        });
        calculateAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        calculateAnimator2.setRepeatMode(ValueAnimator.RESTART);
        calculateAnimator2.setDuration(4000);
        // Half of the 4000 ms period, so the two pulses expand in alternation.
        calculateAnimator2.setStartDelay(2000);
        calculateAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
        calculateAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The second pulse also switches drawing back on at its delayed first start.
                if (!enableDrawCircle) {
                    post(new Runnable() {

                        @Override
                        public void run() {
                            showCircleInAnim(false);
                        }
                    });
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if (!enableDrawCircle) {
                    post(new Runnable() {

                        @Override
                        public void run() {
                            showCircleInAnim(true);
                        }
                    });
                }
            }
        });
        calculateAnimator2.start();

        calculateAnimator.start();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.nearby_stroke));
        paint.setStrokeWidth(DimenUtils.dpToPx(3));

        // Copies of the first ring's stroke settings, with different colors for the middle and
        // outer ring.
        paint2 = new Paint(paint);
        paint2.setColor(getResources().getColor(R.color.nearby_stroke2));

        paint3 = new Paint(paint);
        paint3.setColor(getResources().getColor(R.color.nearby_stroke3));

        paintCircleAnim = new Paint();
        paintCircleAnim.setAntiAlias(true);
        paintCircleAnim.setStyle(Paint.Style.FILL);
        paintCircleAnim.setColor(getResources().getColor(R.color.white_alpha_10));
    }

    /**
     * Builds the ten view pairs; only translation and scale move them afterwards, so each view is
     * pinned at the parent's top-start corner.
     */
    private void initViews() {
        for (int i = 0; i < 10; i++) {
            NearbyItemView leftView = new NearbyItemView(getContext());
            // ConstraintSet needs distinct ids: first views get 0x1001 to 0x100A and second views
            // 0x2001 to 0x200A.
            leftView.setId(0x1000 + i + 1);
            addView(leftView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            NearbyItemView rightView = new NearbyItemView(getContext());
            rightView.setId(0x2000 + i + 1);
            addView(rightView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning the current constraints before applyTo keeps those of views added in earlier
            // iterations.
            constraintSet.clone(this);
            //固定在起始和顶部
            constraintSet.connect(leftView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(leftView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(rightView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(rightView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.applyTo(this);

            // -1 on every side marks the pair as never placed.
            nearbyItemViews.put(new ViewPair<>(leftView, rightView), new Rect(-1, -1, -1, -1));
        }
    }

    /**
     * 布局
     */
    private void layoutAll() {
        // Both views of every pair are reset before the placed ones are moved.
        resetAll();
        //重新将图片放到对应的位置
        for (ViewPair<NearbyItemView, NearbyItemView> view : nearbyItemViews.keySet()) {
            Rect position = nearbyItemViews.get(view);
            // && binds before ||, so this skips a null rect or one that is -1 on all four sides.
            if (position == null || (position.top == -1)
                    && position.bottom == -1 &&
                    position.left == -1 && position.right == -1)
                continue;
            if (view.first != null) {
                // Translation from the top-start anchor equals the rect's left edge; it is negated
                // in RTL, where the start edge is on the right.
                view.first.setTranslationX(isRtL?-position.left:position.left);
                view.first.setTranslationY(position.top);
                // Example: a 60dp-wide rect gives 60 / 80 = 0.75; small-ring rects are 80dp wide
                // and give 1.
                float scale = Math.abs(position.right - position.left) * 1.0f / largeIconSize;
                view.first.setScaleX(scale);
                view.first.setScaleY(scale);
            }
            if (view.second != null) {
                view.second.setTranslationX(isRtL?-position.left:position.left);
                view.second.setTranslationY(position.top);
                float scale = Math.abs(position.right - position.left) * 1.0f / largeIconSize;
                view.second.setScaleX(scale);
                view.second.setScaleY(scale);
            }
        }
    }

    private void resetAll() {
        for (ViewPair<NearbyItemView, NearbyItemView> viewPairs : nearbyItemViews.keySet()) {
            if (viewPairs.first != null) {
                viewPairs.first.reset();
            }
            if (viewPairs.second != null) {
                viewPairs.second.reset();
            }
        }
    }

    /**
     * Fills only the first view of each placed pair, in shuffled order. infos is read by the same
     * index; pairs beyond the number of items get none.
     */
    private void animateAll(List<NearbyInfo> infos) {
        List<ViewPair<NearbyItemView, NearbyItemView>> list = new ArrayList<>();
        for (ViewPair<NearbyItemView, NearbyItemView> viewPairs : nearbyItemViews.keySet()) {
            Rect position = nearbyItemViews.get(viewPairs);
            if (position == null || (position.top == -1)
                    && position.bottom == -1 &&
                    position.left == -1 && position.right == -1)
                continue;
            list.add(viewPairs);
        }
        // Placed pairs are filled in random order, so which ring spot gets which item changes each
        // round.
        Collections.shuffle(list);
        int i = 0;
        int delay = 0;
        // Index of the last card to fill; with ten placed pairs and four items, only four cards
        // appear and last is 3.
        int last = Math.min(list.size(), infos.size()) - 1;
        for (ViewPair<NearbyItemView, NearbyItemView> viewPairs : list) {
            if (i > last)
                break;
            if (viewPairs.first != null) {
                NearbyInfo info = infos.get(i);
                viewPairs.first.loadNearbyInfo(info);
                //产生随机因子
                if (i == 0)
                    delay += RandomUtils.randomInt(50, 500);
                else
                    delay += RandomUtils.randomInt(-150, 350);
                // The start delay accumulates: the first card waits 50 to 500 ms and each later
                // one adds -150 to 350 ms, e.g. 300, then 200, then 450. Only the last card's end
                // clears isRunning.
                if (i == last) {
                    viewPairs.first.startAppearAnim(i, 200, 1200, delay, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            isRunning = false;
                        }
                    });
                } else
                    viewPairs.first.startAppearAnim(i, 200, 1200, delay, null);

                viewPairs.first.setOnClickListener(v -> handleItemClick(info, v));
            }
            ++i;
        }
    }

    /**
     * Does nothing without a callback; otherwise the callback is cast to NearbyFragment and given
     * the clicked item.
     */
    private void handleItemClick(@NonNull NearbyInfo nearbyInfo, View view) {
        if (callBack != null) {
            ((NearbyFragment) callBack).onAnchorClick(nearbyInfo);
        }
    }

    private void showCircleInAnim(boolean enable) {
        enableDrawCircle = enable;
    }

    /**
     * Rings and pulses are drawn before the children, so the cards lie on top of them.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Each ring is stroked at half its diameter around the center set in onSizeChanged.
        canvas.drawCircle(centerX, centerY, smallCircleSize / 2, paint);

        canvas.drawCircle(centerX, centerY, mediumCircleSize / 2, paint2);

        canvas.drawCircle(centerX, centerY, largeCircleSize / 2, paint3);

        // One paint serves both pulses, so its alpha is set just before each draw.
        paintCircleAnim.setAlpha(currentAplha);
        canvas.drawCircle(centerX, centerY, currentCircleDistance, paintCircleAnim);
        paintCircleAnim.setAlpha(currentAplha2);
        canvas.drawCircle(centerX, centerY, currentCircleDistance2, paintCircleAnim);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // The center drives drawing and every ring position; positions computed before the first
        // size change use (0, 0).
        centerX = width / 2;
        centerY = height / 2;
    }

    /**
     * Stops the rounds, drops the callback and ends the three animators, removing their listeners;
     * the animators are built only in the constructor.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
        callBack = null;
        if (invalidateAnimator != null) {
            invalidateAnimator.cancel();
            invalidateAnimator.removeAllListeners();
            invalidateAnimator.removeAllUpdateListeners();
        }
        if (calculateAnimator != null) {
            calculateAnimator.cancel();
            calculateAnimator.removeAllListeners();
            calculateAnimator.removeAllUpdateListeners();
        }
        if (calculateAnimator2 != null) {
            calculateAnimator2.cancel();
            calculateAnimator2.removeAllListeners();
            calculateAnimator2.removeAllUpdateListeners();
        }
    }

    /**
     * Clears isRunning so in-flight steps bail out and disposes both jobs. It then drops every
     * pending step and round timer posted here.
     */
    public void reset() {
        showFirst = true;
        isRunning = false;
        // Both background searches are disposed; a search still running in shuffleSingle also sees
        // isRunning false and completes without a result.
        if (allDisposable != null && !allDisposable.isDisposed()) {
            allDisposable.dispose();
        }
        if (singleDisposable != null && !singleDisposable.isDisposed()) {
            singleDisposable.dispose();
        }
        resetAll();
        removeCallbacks(null);
        // Drops pending sequential steps, the 7 s timer from applyAllPositions and posted appear
        // starts.
        stepHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 摆放位置 开始  #####
     */
    private void shuffleAll(@NonNull final ItemConsumer<List<Rect>> consumer) {
        // Any earlier all-at-once or one-by-one job is disposed first, so only one search delivers
        // positions.
        if (allDisposable != null && !allDisposable.isDisposed()) {
            allDisposable.dispose();
        }
        if (singleDisposable != null && !singleDisposable.isDisposed()) {
            singleDisposable.dispose();
        }
        // Positions are searched on an io thread and delivered to the consumer on the main thread;
        // an error ends the round by clearing isRunning.
        allDisposable = new ObservableCreate<List<Rect>>(this::computeAllPositions).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwable -> isRunning = false, Functions.EMPTY_ACTION);
    }

    /**
     * Picks up to four points on the small ring and up to six on the medium ring, each at least
     * distance from the others on its ring, and emits one rect per point, small-ring rects first.
     */
    private void computeAllPositions(ObservableEmitter<List<Rect>> emitter) throws Exception {
        long current = System.currentTimeMillis();
        HashSet<Point> smallCirclePoints = new HashSet<>();
        HashSet<Point> mediumCirclePoints = new HashSet<>();
        while (true) {
            // Stops at ten points or after one second, so fewer than ten rects are emitted when
            // spots run out.
            if (smallCirclePoints.size() + mediumCirclePoints.size() == 10
                    || Math.abs(System.currentTimeMillis() - current) >= 1000) {
                break;
            }
            if (smallCirclePoints.size() < 4) {
                // x is drawn across the ring's width and y solved from the circle equation, so the
                // point lies on the ring; top then picks centerY + y or centerY - y. In dp, radius
                // 108 and x 60 from center give y = sqrt(108² - 60²), about 89.
                int x = RandomUtils.randomInt(centerX - smallCircleSize / 2, centerX + smallCircleSize / 2);
                double powX = Math.pow(smallCircleSize / 2, 2);
                double abs = Math.pow(Math.abs(centerX - x), 2);
                int y = (int) Math.sqrt(powX - abs);
                int maxY = centerY + y;
                int minY = centerY - y;
                boolean top = RandomUtils.randomBoolean();
                boolean findConflict = false;
                for (Point item : smallCirclePoints) {
                    if (isConflict(item, new Point(x, top ? maxY : minY), distance)) {
                        findConflict = true;
                        break;
                    }
                }
                if (!findConflict) {
                    smallCirclePoints.add(new Point(x, top ? maxY : minY));
                }
            }
            if (mediumCirclePoints.size() < 6) {
                int x = RandomUtils.randomInt(centerX - mediumCircleSize / 2, centerX + mediumCircleSize / 2);
                // Medium-ring points within 30dp of either screen edge are rejected and the loop
                // draws again.
                if (x + DimenUtils.dpToPx(30) > UIHelper.getScreenWidth(getContext()) || x - DimenUtils.dpToPx(30) < 0)
                    continue;
                double powX = Math.pow(mediumCircleSize / 2, 2);
                double abs = Math.pow(Math.abs(centerX - x), 2);
                int y = (int) Math.sqrt(powX - abs);
                int maxY = centerY + y;
                int minY = centerY - y;
                boolean top = RandomUtils.randomBoolean();
                boolean findConflict = false;
                for (Point item : mediumCirclePoints) {
                    if (isConflict(item, new Point(x, top ? maxY : minY), distance)) {
                        findConflict = true;
                        break;
                    }
                }
                if (!findConflict) {
                    mediumCirclePoints.add(new Point(x, top ? maxY : minY));
                }
            }
        }
        // Small-ring rects are 80dp squares centered on their point.
        List<Rect> rect = new ArrayList<>();
        for (Point item : smallCirclePoints) {
            rect.add(new Rect(item.x - largeIconSize / 2, item.y - largeIconSize / 2, item.x + largeIconSize / 2, item.y + largeIconSize / 2));
        }
        for (Point item : mediumCirclePoints) {
            int itemSize;
            if (RandomUtils.randomBoolean())
                itemSize = smallIconSize;
            else
                itemSize = mediumIconSize;
            // Medium-ring rects start at the same top-left corner as an 80dp square but are 50dp
            // or 60dp wide, so the card sits toward the top-left of its point rather than centered
            // on it.
            rect.add(new Rect(item.x - largeIconSize / 2, item.y - largeIconSize / 2,
                    item.x - largeIconSize / 2 + itemSize, item.y - largeIconSize / 2 + itemSize));
        }
        emitter.onNext(rect);
        emitter.onComplete();
    }

    /**
     * 摆放位置 开始  #####
     *
     * @param infos
     */
    private void shuffleInSequence(@NonNull List<NearbyInfo> infos, @NonNull final ItemConsumer<Placement> consumer) {
        // The previous step's job is disposed here; the round itself starts through the step
        // handler, so reset can cancel it.
        if (singleDisposable != null && !singleDisposable.isDisposed()) {
            singleDisposable.dispose();
            singleDisposable = null;
        }
        stepHandler.post(() -> shuffleInSequenceInternal(infos, consumer));
    }

    /**
     * Collects placed pairs in map order, zeroes the step count and moves the first pair with the
     * first item; infos is non-empty because startNearbyAnimation returns on an empty batch.
     */
    private void shuffleInSequenceInternal(final List<NearbyInfo> infos, ItemConsumer<Placement> consumer) {
        List<ViewPair<NearbyItemView, NearbyItemView>> list = new ArrayList<>();
        for (ViewPair<NearbyItemView, NearbyItemView> viewPairs : nearbyItemViews.keySet()) {
            Rect position = nearbyItemViews.get(viewPairs);
            if (position == null || (position.top == -1)
                    && position.bottom == -1 &&
                    position.left == -1 && position.right == -1)
                continue;
            list.add(viewPairs);
        }
        looperCount = 0;
        // With no placed pair the round ends at once and the next batch is taken.
        if (list.isEmpty()) {
            isRunning = false;
            startNearbyAnimation(false);
        } else {
            ViewPair<NearbyItemView, NearbyItemView> v = list.remove(0);
            NearbyInfo info = infos.remove(0);
            shuffleNext(list, v, nearbyItemViews.get(v), info, infos, consumer);
        }
    }

    /**
     * Searches a new spot for one pair on an io thread; on success the consumer shows it, and
     * after success or failure the next step is scheduled, so one failed search does not end the
     * round.
     */
    private void shuffleNext(@NonNull final List<ViewPair<NearbyItemView, NearbyItemView>> allViews, final ViewPair<NearbyItemView, NearbyItemView> current, final Rect currentRect, final NearbyInfo info, @NonNull final List<NearbyInfo> infos, @Nullable final ItemConsumer<Placement> consumer) {
        // A step scheduled before a reset does nothing.
        if (!isRunning)
            return;
        final ViewPair<NearbyItemView, NearbyItemView> v = current;
        singleDisposable = new io.reactivex.internal.operators.observable.ObservableDetach<>(Observable.just(currentRect)
                .flatMap(rects -> shuffleSingle(v, looperCount, rects, info))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).doOnError(new ErrorConsumer())
                .subscribe((ItemConsumer<Placement>) placement -> {
                    // Results arriving after a reset are dropped, and no further step is
                    // scheduled.
                    if (!isRunning)
                        return;
                    if (consumer != null) {
                        consumer.accept(placement);
                    }
                    //随机延时后执行下一个
                    triggerNext(allViews, infos, consumer);
                }, throwable -> {
                    if (!isRunning)
                        return;
                    Log.getStackTraceString(throwable);
                    triggerNext(allViews, infos, consumer);
                }
                , Functions.EMPTY_ACTION);
    }

    /**
     * Picks a random spot on the small or medium ring at least randomDistance from every card
     * center classed to that ring, records it in nearbyItemViews and emits it as a Placement;
     * after one second without a spot it emits an error.
     */
    private Observable<Placement> shuffleSingle(final ViewPair<NearbyItemView, NearbyItemView> current, final int record, final Rect currentRect, final NearbyInfo info) {

        return new ObservableCreate<>(new ObservableOnSubscribe<Placement>() {
            @Override
            public void subscribe(ObservableEmitter<Placement> emitter) throws Exception {
                final long startTime = System.currentTimeMillis();
                HashSet<Point> smallCirclePoints = new HashSet<>();
                HashSet<Point> mediumCirclePoints = new HashSet<>();
                // Every rect in the map, this pair's current one included, is classed to the
                // nearer ring, so the new spot also keeps away from the pair's old spot on that
                // ring.
                Iterator<Rect> iterator = nearbyItemViews.values().iterator();
                while (iterator.hasNext()) {
                    Rect item = iterator.next();
                    Point center = new Point(((item.right + item.left) / 2), (item.bottom + item.top) / 2);
                    int distance = distanceOfCenter(center);
                    // Nearer ring by radius difference, ties going to medium: in dp, a center 140
                    // from the middle gives 32 vs 35 and counts as small; one at 142 gives 34 vs
                    // 33 and counts as medium.
                    if (Math.abs(distance - smallCircleSize / 2) >= Math.abs(distance - mediumCircleSize / 2)) {
                        //放入中圈点集合
                        mediumCirclePoints.add(center);
                    } else {
                        //放入小圈点集合
                        smallCirclePoints.add(center);
                    }
                }
                Rect targetRect = null;
                while (Math.abs(System.currentTimeMillis() - startTime) < 1000) {
                    // After a reset the search completes with no item, so neither the consumer nor
                    // triggerNext runs and the round stops.
                    if (!isRunning) {
                        emitter.onComplete();
                        return;
                    }
                    boolean top;
                    // Each try picks a ring at random with even odds.
                    int size = RandomUtils.randomBoolean() ? smallCircleSize : mediumCircleSize;
                    int x = RandomUtils.randomInt(centerX - size / 2, centerX + size / 2);
                    double powX = Math.pow(size / 2, 2);
                    double abs = Math.pow(Math.abs(centerX - x), 2);
                    int y = (int) Math.sqrt(powX - abs);
                    int maxY = centerY + y;
                    int minY = centerY - y;
                    //剧中，超出边界的不可选择
                    if (x + DimenUtils.dpToPx(30) > UIHelper.getScreenWidth(getContext()) || x - DimenUtils.dpToPx(30) < 0)
                        continue;
                    boolean findConflict = false;
                    top = RandomUtils.randomBoolean();
                    for (Point rect2 : (size == smallCircleSize ? smallCirclePoints : mediumCirclePoints)) {
                        if (isConflict(rect2, new Point(x, top ? maxY : minY), randomDistance)) {
                            findConflict = true;
                            break;
                        }
                    }
                    if (!findConflict) {
                        // Small-ring cards keep the full 80dp; medium-ring cards are 50dp or 60dp.
                        int itemSize = largeIconSize;
                        if (size == mediumCircleSize) {
                            if (RandomUtils.randomBoolean())
                                itemSize = smallIconSize;
                            else
                                itemSize = mediumIconSize;
                        }
                        Point point = new Point(x, top ? maxY : minY);
                        targetRect = new Rect(point.x - largeIconSize / 2, point.y - largeIconSize / 2, point.x - largeIconSize / 2 + itemSize, point.y - largeIconSize / 2 + itemSize);
                        break;
                    }
                }
                if (targetRect != null) {
                    Placement placement = new Placement();
                    placement.views = current;
                    placement.rect = targetRect;
                    placement.scale = Math.abs(targetRect.right - targetRect.left) * 1.0f / largeIconSize;
                    placement.info = info;
                    // Recorded before emitting, so later steps see this card's new spot when
                    // checking conflicts.
                    nearbyItemViews.put(current, targetRect);
                    emitter.onNext(placement);
                } else {
                    // Reaches the error handler in shuffleNext, which still schedules the next
                    // step.
                    IllegalArgumentException throwable = new IllegalArgumentException("failed to place item in position");
                    emitter.onError(throwable);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * The next step runs after randomInt(2000, 3000) + 1000 ms, about 3 to 4 s.
     */
    private void triggerNext(@NonNull final List<ViewPair<NearbyItemView, NearbyItemView>> allViews, @NonNull final List<NearbyInfo> infos, @Nullable final ItemConsumer<Placement> consumer) {
        stepHandler.postDelayed(() -> triggerNextStepInternal(allViews, infos, consumer),
                RandomUtils.randomInt(2000, 3000) + 1000);
    }

    /**
     * Takes the next pair and item; when items run out before pairs, info is null and that pair's
     * placement shows no new card but still fades the other view. A round that has gone through
     * every pair starts the next batch.
     */
    private void triggerNextStepInternal(List<ViewPair<NearbyItemView, NearbyItemView>> allViews, List<NearbyInfo> nearbyInfos, final ItemConsumer<Placement> consumer) {
        looperCount = looperCount + 1;
        if (!allViews.isEmpty()) {
            ViewPair<NearbyItemView, NearbyItemView> v = allViews.remove(0);
            NearbyInfo info = nearbyInfos.isEmpty() ? null : nearbyInfos.remove(0);
            // Caps one round at as many steps as there are pairs.
            if (looperCount < 0 || looperCount >= nearbyItemViews.size()) {
                isRunning = false;
            } else
                shuffleNext(allViews, v, nearbyItemViews.get(v), info, nearbyInfos, consumer);
        } else {
            isRunning = false;
            startNearbyAnimation(false);
        }
    }

    /**
     * Euclidean distance from the view center, truncated to whole pixels.
     */
    private int distanceOfCenter(Point point) {
        double powX = Math.pow(Math.abs(point.x - centerX), 2);
        double powY = Math.pow(Math.abs(point.y - centerY), 2);
        return (int) Math.sqrt(powX + powY);
    }

    /**
     * True when the two points are closer than distance; points exactly distance apart do not
     * conflict.
     */
    private boolean isConflict(Point rect1, Point rect2, int distance) {

        int widthDistance = Math.abs(rect1.x - rect2.x);
        int heightDistance = Math.abs(rect1.y - rect2.y);
        return (Math.pow(widthDistance, 2) + Math.pow(heightDistance, 2) < Math.pow(distance, 2));
    }

    /**
     * Takes up to ten items from the current list under the lock, asks for a refill when that list
     * runs dry, then starts an all-at-once or one-by-one round; an empty batch starts nothing.
     */
    private void startNearbyAnimation(boolean isLimit) {
        List<NearbyInfo> infos;
        synchronized (buffer.lock) {
            // Nothing has been buffered yet: data is requested and no round starts.
            if (buffer.active == -1) {
                buffer.listener.onPoolEmpty();
                infos = new ArrayList<>();
            } else {
                //从当前列表取出最多 BUFFER_LOAD_SIZE 条
                List<NearbyInfo> result = new ArrayList<>();
                List<NearbyInfo> pool = buffer.buffers.get(buffer.active);
                int count = BUFFER_LOAD_SIZE;
                // count = min(10, pool size); the items are copied first and removed after, so the
                // pool keeps any beyond the first ten.
                if (BUFFER_LOAD_SIZE > pool.size()) {
                    count = pool.size();
                }
                for (int i = 0; i < count; i++) {
                    result.add(pool.get(i));
                }
                for (int i = 0; i < count; i++) {
                    pool.remove(result.get(i));
                }
                // Example: list 0 holds 13 items; one round takes 10, the next takes 3 and empties
                // it, so active becomes 1 and a refill is requested, which buffer() then writes
                // into list 0. A round that finds the current list already empty takes nothing and
                // flips back.
                if (pool.isEmpty()) {
                    if (buffer.active == 0) {
                        buffer.active = 1;
                        buffer.listener.onPoolEmpty();
                    } else {
                        buffer.active = 0;
                        buffer.listener.onPoolEmpty();
                    }
                }
                infos = result;
            }
        }
        if (infos.isEmpty())
            return;
        // Switches the pulses off until their next start or repeat.
        enableDrawCircle = false;
        isRunning = true;
        // All-at-once rounds always use first views, so the one-by-one round after them, with
        // showFirst flipped to false, shows its cards in the second views while the first ones
        // fade.
        if (isLimit) {
            showFirst = true;
            shuffleAll(rects -> applyAllPositions(infos, rects));
        } else {
            showFirst = !showFirst;
            shuffleInSequence(infos, this::applyPlacementInternal);
        }
    }

    /**
     * Gives each pair the rect at the same index, in map iteration order, so rects must hold one
     * entry per pair.
     */
    private void applyAllPositions(List<NearbyInfo> infos, List<Rect> rects) {
        int i = 0;
        for (ViewPair<NearbyItemView, NearbyItemView> viewPairs : nearbyItemViews.keySet()) {
            nearbyItemViews.put(viewPairs, rects.get(i));
            i++;
        }
        layoutAll();
        animateAll(infos);
        // The one-by-one round starts once the last card has appeared (at most 6.65 s: its delay,
        // its 9 x 200 ms stagger and 1.2 s), as that card's end stops whatever round is running.
        stepHandler.postDelayed(() -> startNearbyAnimation(false), 7000);
    }

    /**
     * Shows the item in one view of the pair at the new rect and fades out the other view;
     * showFirst alternates which view is which, so a pair crossfades from its old spot to the new
     * one.
     */
    private void applyPlacementInternal(@NonNull Placement placement) throws Exception {

        //handle error unit
        if (placement == null || placement.rect == null
                || placement.views == null)
            return;

        if (showFirst) {
            if (placement.views.first != null && placement.info != null) {
                placement.views.first.setTranslationX(isRtL?-placement.rect.left:placement.rect.left);
                placement.views.first.setTranslationY(placement.rect.top);
                placement.views.first.setScaleX(placement.scale);
                placement.views.first.setScaleY(placement.scale);
                placement.views.first.loadNearbyInfo(placement.info);
                // The appear animation is posted after the view is placed and filled;
                // startFirstAppear attaches the click only when it ends.
                stepHandler.post(() -> startFirstAppear(placement, 0));
            }
            // The fading view loses its click listener, so it no longer opens its item.
            if (placement.views.second != null) {
                placement.views.second.setOnClickListener(null);
                placement.views.second.startDisappearAnim(1, 400, 600, 0, null);
            }
        } else {
            if (placement.views.second != null && placement.info != null) {
                placement.views.second.setTranslationX(isRtL?-placement.rect.left:placement.rect.left);
                placement.views.second.setTranslationY(placement.rect.top);
                placement.views.second.setScaleX(placement.scale);
                placement.views.second.setScaleY(placement.scale);
                placement.views.second.loadNearbyInfo(placement.info);
                stepHandler.post(() -> startSecondAppear(placement, 0));
            }
            if (placement.views.first != null) {
                placement.views.first.setOnClickListener(null);
                placement.views.first.startDisappearAnim(1, 400, 600, 0, null);
            }
        }
    }

    /**
     * Same as reset(); pair positions in nearbyItemViews are kept.
     */
    public void stopNearbyAnimation() {
        reset();
    }

    /**
     * Marker type; callbacks given to this class are cast to NearbyFragment where used.
     */
    public abstract interface NearbyCallback {
    }

    /**
     * Requests twenty more items through the fragment held as callback, bound to its lifecycle,
     * after disposing its previous request; the response goes to apply(response), which starts a
     * round only if none is running, and errors are ignored. Without a callback nothing is
     * requested.
     */
    @Override
    public void onPoolEmpty() {
        if (callBack != null) {
            NearbyFragment fragment = (NearbyFragment) callBack;
            if (fragment.nearbyDisposable != null && !fragment.nearbyDisposable.isDisposed()) {
                fragment.nearbyDisposable.dispose();
            }
            fragment.nearbyDisposable = new io.reactivex.internal.operators.observable.ObservableDetach<>(Observable.wrap(ApiProvider.requestNearBy(20))
                    .compose(fragment.bindToLifecycle())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                    .subscribe(response -> apply(response), throwable -> { }, Functions.EMPTY_ACTION);
        }
    }

    /**
     * Starts the first view's appear animation and attaches its click only when the animation
     * ends; startSecondAppear does the same for the second view.
     */
    private void startFirstAppear(Placement placement, int delay) {
        placement.views.first.startAppearAnim(1, 800, 1200, delay, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                placement.views.first.setOnClickListener(v -> handleItemClick(placement.info, v));
            }
        });
    }

    private void startSecondAppear(Placement placement, int delay) {
        placement.views.second.startAppearAnim(1, 800, 1200,
                delay, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        placement.views.second.setOnClickListener(v -> handleItemClick(placement.info, v));
                    }
                });
    }

}
