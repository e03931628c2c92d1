/*
 * Stacks up to VIEW_COUNT card views filled from a BaseCardAdapter, and lets the top card be
 * dragged with ViewDragHelper or flung off to the left or right. A flick from a release goes
 * through animToSide, and a call from code goes through swipeOut. A card that leaves is queued in
 * releasedViewList. orderViewStack then puts it back at rest under the other cards, binds it to
 * the next unseen item and advances isShowing. btnLock and animatorLock are shared by the touch
 * handling, layout and the animators, so a card in flight is neither recaptured nor re-centred.
 * Events go to the listener, which is always cast to CardSwitchHandler.
 */
package com.lorvavan.chat.ui.widgets.newcard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.lorvavan.chat.ui.widgets.AppearImageView;
import com.lorvavan.chat.ui.widgets.LikeLineView;
import com.lorvavan.chat.ui.widgets.like.LikeButton;
import com.parau.videochat.R;

import androidx.customview.widget.ViewDragHelper;

import app.match.card.MatchDiscoverFragment.CardSwitchHandler;
import app.chat.base.ui.dialog.card.BaseCardAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Children are drawn in the order they were added, so the top card is the last child; viewList
 * holds them in reverse, with index 0 as the top card.
 */
@SuppressLint({"HandlerLeak", "NewApi", "ClickableViewAccessibility"})
public class CardPanelLayout extends ViewGroup {

    /**
     * 最大倾斜角
     */
    public static final int MAX_TILT_ROTATION = 5;
    /**
     * 最大滑动距离
     */
    public static final int MAX_SLIDE_DISTANCE_LINKAGE = 500;
    /**
     * 消失类型, 依据屏幕左右区分
     */
    public static final int VANISH_TYPE_LEFT = 0;
    // Picks the off-screen target: left moves the card to -childWith and right to allWidth. The
    // value is also passed to onCardSwiped.
    public static final int VANISH_TYPE_RIGHT = 1;
    /**
     * 每屏显示view数量
     */
    public static final int VIEW_COUNT = 4;

    /**
     * 手动/自动
     */
    public static final int SWIPE_MANUAL = 0;
    // SWIPE_MANUAL marks a release after a user drag and SWIPE_AUTO a swipeOut call;
    // onViewPosChanged drives the like line, icon and button progress only for manual drags.
    public static final int SWIPE_AUTO = 1;
    /**
     * 超过x轴阈值
     */
    public static final int X_DISTANCE_THRESHOLD = 300;
    /**
     * 超过x轴速度
     */
    public static final int X_VEL_THRESHOLD = 800;

    /**
     * 子view宽高
     */
    public int childWith = 0;
    // Set in onMeasure to this layout's full size; every card gets this height, and the rotation
    // pivots are derived from childWith.
    public int childHeight = 0;
    /**
     * view列表
     */
    public List<CardView> viewList = new ArrayList<>();
    // Cards flung or still animating off-screen, oldest first. orderViewStack recycles entry 0,
    // and swipeOut refuses a card that is already in here.
    public List<View> releasedViewList = new ArrayList<>();
    /**
     * adapter
     */
    public BaseCardAdapter adapter;
    /**
     * 初始位置
     */
    public int initCenterViewX = 0;
    // Top-left of the top card after the last unlocked layout; it serves as the rest position for
    // the drag offset, the snap-back target and the distance thresholds.
    public int initCenterViewY = 0;
    /**
     * view滑动范围
     */
    public int allWidth = 0;
    // allWidth is the right-hand off-screen target in swipeOut and animToSide.
    public int allHeight = 0;
    /**
     * 当前item index，非删除的item数量
     */
    public int isShowing = 0;

    // Weak reference to the adapter's item 0 as last seen; the data observer compares against it
    // by identity to tell that the list was replaced.
    public WeakReference<Object> savedFirstItemData;

    // When non-null, a drag is captured only if the ACTION_DOWN point in downPoint lies inside
    // this rect.
    public Rect draggableArea;

    public float width;

    // Set by lockSwipe and for the length of each fling. While true, touches take the default
    // ViewGroup path and tryCaptureView refuses every card.
    public boolean btnLock = false;

    // Last ACTION_DOWN in this layout's coordinates, recorded in dispatchTouchEvent before
    // children or the drag helper see the event.
    public Point downPoint = new Point();

    // Has no methods: each notification casts the listener to CardSwitchHandler, so whatever is
    // set here has to be one.
    public interface CardSwitchListener {
    }

    public CardSwitchListener cardSwitchListener;

    // True from the start to the end of a fling animation; it makes onLayout keep the card's
    // current position and rotation instead of re-centring it.
    public boolean animatorLock = false;

    // Default easing for swipeOut, so a swipe from code speeds up as the card leaves.
    public TimeInterpolator swipeOutInterpolator = new AccelerateInterpolator();

    public final ViewDragHelper mDragHelper;

    public CardPanelLayout(Context context) {
        this(context, null);
    }

    public CardPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Replaced in the constructor by the platform's scaled touch slop; SwipeGestureListener
    // compares scroll steps against it.
    public int mTouchSlop = 5;

    public CardPanelLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // ViewDragHelper divides its touch slop by the sensitivity, so 10 makes a drag start after
        // a much shorter move than the default.
        mDragHelper = ViewDragHelper.create(this, 10.0f, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(8);

        hasCard = new AtomicBoolean(false);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        moveDetector = new androidx.core.view.GestureDetectorCompat(context, new SwipeGestureListener());
        moveDetector.setIsLongpressEnabled(false);

        // Any global layout that finds a child count other than VIEW_COUNT reruns doBindAdapter to
        // top the stack back up; nothing happens while no adapter is set.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getChildCount() != VIEW_COUNT) {
                    doBindAdapter();
                }
            }
        });
    }

    // Whether another item follows the one on top. It is updated after swipes and data changes and
    // read through hasCard().
    public AtomicBoolean hasCard;
    // Sees every intercepted event; its onScroll result is the second condition for taking a
    // gesture away from the children.
    public androidx.core.view.GestureDetectorCompat moveDetector;

    // Does nothing until an adapter is set. Children are added only up to VIEW_COUNT.
    private void doBindAdapter() {
        if (adapter == null) {
            return;
        }
        // Starts from the current child count, so existing cards are kept and only the missing
        // ones are created.
        for (int i = getChildCount(); i < VIEW_COUNT; i++) {
            CardView item = new CardView(getContext());

            item.bindLayoutResId(R.layout.swipe_item);
            item.setParentView(this);

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(item, params);
        }
        // Rebuilt in reverse child order: with four children, viewList holds child 3, 2, 1, 0, and
        // the last-added child, drawn on top, becomes the top card.
        viewList.clear();
        for (int i = 0; i < VIEW_COUNT; i++) {
            viewList.add((CardView) getChildAt(VIEW_COUNT - 1 - i));
        }
        int count = adapter.getItemCount();
        // Card slot i shows item i; with 2 items, slots 2 and 3 are hidden.
        for (int i = 0; i < VIEW_COUNT; i++) {
            if (i < count) {
                adapter.bindView(viewList.get(i), i);
                if (i == 0) {
                    savedFirstItemData = new WeakReference<>(adapter.getItem(i));
                }
            } else {
                viewList.get(i).setVisibility(View.INVISIBLE);
            }
        }
        // Only ever set to true here, so an empty adapter leaves hasCard as it was.
        if (count > 0) {
            hasCard.set(true);
        }
    }

    public void setCardSwitchListener(CardSwitchListener cardSwitchListener) {
        this.cardSwitchListener = cardSwitchListener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        width = getMeasuredWidth();
    }

    //lock condition
    private boolean lockViewLayout() {
        // Layout is frozen while the drag helper holds a card or a fling animation runs, so a
        // relayout in the middle of a gesture does not snap the card back.
        return (mDragHelper != null && mDragHelper.getCapturedView() != null) || animatorLock;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Loops over the children but reads viewList, so doBindAdapter must already have filled
        // viewList to match the child count.
        int count = getChildCount();
        boolean lock = lockViewLayout();
        for (int i = 0; i < count; i++) {
            CardView view = viewList.get(i);

            // Unlocked: each card is centred horizontally and top-aligned at full height.
            l = (getWidth() - view.getMeasuredWidth()) / 2;
            r = l + view.getMeasuredWidth();
            t = 0;
            b = t + childHeight;

            float pivotX = 0, rotation = 0;
            if (!lock) {
                // The pivot lies 1.5 widths to the right and at the bottom edge, where a rightward
                // drag would also put it.
                pivotX = childWith * 1.5f;
                rotation = 0;
            } else {
                // Locked: keep the card's current position, pivot and rotation so the dragged or
                // animating card is not disturbed.
                l = view.getLeft();
                t = view.getTop();
                r = l + view.getMeasuredWidth();
                b = t + childHeight;

                pivotX = view.getPivotX();
                rotation = view.getRotation();
            }
            view.layout(l, t, r, b);

            view.setPivotY(childHeight);
            view.setPivotX(pivotX);
            view.setRotation(rotation);


        }
        if (count > 0 && !lock) {
            // remember the position of view
            initCenterViewX = viewList.get(0).getLeft();
            initCenterViewY = viewList.get(0).getTop();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        childWith = width;
        childHeight = height;

        // Each card is measured against the full size this layout was offered.
        final int childWidthSpec = MeasureSpec.makeMeasureSpec(width, widthMeasureSpec);
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, heightMeasureSpec);
        measureChildren(childWidthSpec, childHeightSpec);
        setMeasuredDimension(ViewGroup.resolveSizeAndState(width, widthMeasureSpec, 0),
                ViewGroup.resolveSizeAndState(height, heightMeasureSpec, 0));

        allWidth = getMeasuredWidth();
        allHeight = getMeasuredHeight();
    }

    // Binds at once, then registers an observer for later changes; every call registers one more
    // observer on the adapter.
    public void setAdapter(final BaseCardAdapter adapter) {
        this.adapter = adapter;
        doBindAdapter();

        DataSetObserver dataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                // Recycles a pending released card first, so viewList and isShowing reflect
                // finished swipes before anything is rebound.
                orderViewStack();

                boolean processed = false;
                int count = adapter.getItemCount();
                // A new identity at item 0 means the data set was replaced. The stack restarts at
                // index 0 and processed forces every card to rebind. Empty data clears the saved
                // item and hasCard.
                if (count > 0) {
                    Object data = adapter.getItem(0);
                    if (savedFirstItemData == null) {
                        savedFirstItemData = new WeakReference<>(data);
                        isShowing = 0;
                        hasCard.set(true);
                    } else if (data != savedFirstItemData.get()) {
                        processed = true;
                        isShowing = 0;
                        savedFirstItemData = new WeakReference<>(data);
                        hasCard.set(true);
                    }
                } else {
                    savedFirstItemData = null;
                    hasCard.set(false);
                }

                // Slot i shows item isShowing + i if it exists. Visible cards keep their binding
                // unless processed is set. A hidden top card with isShowing above 0 means the
                // stack ran out, and new data moves past the last swiped item. Example: 3 items
                // all swiped leave isShowing at 2 with the top card hidden; after 2 items are
                // appended, isShowing becomes 3 and slots 0 and 1 bind items 3 and 4.
                for (int i = 0; i < VIEW_COUNT; i++) {
                    CardView view = viewList.get(i);
                    if (isShowing + i < adapter.getItemCount()) {
                        if (view.getVisibility() == View.VISIBLE) {
                            if (!processed) {
                                continue;
                            }
                        } else if (i == 0 && isShowing > 0) {
                            hasCard.set(isShowing + 1 < adapter.getItemCount());
                            isShowing++;
                        }
                        view.setVisibility(View.VISIBLE);
                        adapter.bindView(view, isShowing + i);
                    } else {
                        view.setVisibility(View.INVISIBLE);
                    }
                }

                // cardSwitchListener is cast and called here without a null check, so it must be
                // set once cards are shown.
                if (hasCard()) {
                    ((CardSwitchHandler) cardSwitchListener).onCardShown(isShowing);
                }
            }
        };
        adapter.observable.registerObserver(dataSetObserver);
    }

    public void lockSwipe(boolean lock) {
        this.btnLock = lock;
    }

    /**
     * 获取topView
     */
    public View getTopView() {
        // Throws if doBindAdapter has not yet filled viewList.
        return viewList.get(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While locked, ACTION_DOWN is not recorded, so downPoint keeps the last unlocked press.
        if (btnLock) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downPoint.x = (int) ev.getX();
            downPoint.y = (int) ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (btnLock) {
            return super.onInterceptTouchEvent(ev);
        }
        // Both detectors are fed every event because each keeps its own gesture state.
        // Interception needs the drag helper to want the gesture and a scroll step larger than
        // mTouchSlop.
        boolean dragIntercept = mDragHelper.shouldInterceptTouchEvent(ev);

        boolean doubleIntercept = moveDetector.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // drag helper is settling
            if (mDragHelper.getViewDragState() == 2) {
                // Stops a settling card where it is, so the new press can capture it.
                mDragHelper.abort();
            }
            // Completes any pending recycle before a new drag, so the card captured next is the
            // real top card.
            orderViewStack();
            // Gives the helper the down position now, because once the gesture is intercepted,
            // later moves reach it only through onTouchEvent.
            mDragHelper.processTouchEvent(ev);
        }
        // 逻辑不能短路
        return dragIntercept && doubleIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Helper exceptions are printed and swallowed; returning true keeps the following
            // moves of this gesture coming here.
            mDragHelper.processTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    // Recycles the oldest released card. It moves the card back to rest and to the bottom of the
    // drawing order and the end of viewList, binds it to the next unseen item and advances
    // isShowing.
    private void orderViewStack() {
        if (releasedViewList.size() == 0) {
            return;
        }
        CardView topView = (CardView) releasedViewList.get(0);
        // A released card already back at initCenterViewX is just dropped from the queue, without
        // rebinding or advancing.
        if (topView.getLeft() == initCenterViewX) {
            releasedViewList.remove(0);
            return;
        }
        topView.offsetLeftAndRight(initCenterViewX - topView.getLeft());
        topView.offsetTopAndBottom(initCenterViewY - topView.getTop());

        ViewGroup.LayoutParams lp = topView.getLayoutParams();
        // Reinserting at child index 0 draws the card first, beneath the others; the InLayout
        // variants do not request a new layout.
        this.removeViewInLayout(topView);
        this.addViewInLayout(topView, 0, lp, true);

        // The new bottom slot gets item isShowing + VIEW_COUNT, because isShowing goes up by one
        // below. Example: isShowing 0 with 10 items binds item 4, then isShowing becomes 1, so the
        // slots show items 1 to 4.
        if (isShowing + 1 + VIEW_COUNT - 1 < adapter.getItemCount()) {
            adapter.bindView(topView, VIEW_COUNT + isShowing);
        } else {
            topView.setVisibility(INVISIBLE);
        }

        topView.setRotation(0f);
        viewList.remove(topView);
        viewList.add(topView);
        releasedViewList.remove(0);

        // isShowing stops at the last index; hasCard false then marks that nothing follows the
        // current top.
        hasCard.set(isShowing + 1 < adapter.getItemCount());
        if (isShowing + 1 < adapter.getItemCount()) {
            isShowing++;
        }

        if (cardSwitchListener != null) {
            ((CardSwitchHandler) cardSwitchListener).onCardShown(isShowing);
        }
    }

    public int getTopDataIndex() {
        return isShowing;
    }

    public BaseCardAdapter getAdapter() {
        return adapter;
    }

    // Calls release on every card in viewList and on any CardView still queued in
    // releasedViewList.
    public void release() {
        if (!viewList.isEmpty()) {
            for (CardView view : viewList) {
                view.release();
            }
        }
        if (!releasedViewList.isEmpty()) {
            for (View view : releasedViewList) {
                if (view instanceof CardView) {
                    ((CardView) view).release();
                }
            }
        }
    }

    public boolean hasCard() {
        return hasCard.get();
    }

    // -2 marks a manual drag; the other overload then derives progress from the card's offset.
    public void onViewPosChanged(CardView changedView) {
        onViewPosChanged(changedView, -2);
    }

    /**
     * 拖动view倾斜角度、渐变效果调整
     *
     * @param changedView 被拖动的view
     */
    public void onViewPosChanged(CardView changedView, float progress) {

        // Offset from rest over 500 px: a card 250 px to the right gives 0.5 and a 2.5-degree
        // tilt. The pivot is placed outside the card on the side it was dragged to.
        float percent = ((float) (changedView.getLeft() - initCenterViewX)) / MAX_SLIDE_DISTANCE_LINKAGE;
        if (percent > 0) {
            changedView.setPivotX(childWith * 1.5f);
        } else {
            changedView.setPivotX(-childWith / 2.0f);
        }
        // At an offset of exactly zero, the existing rotation is left as it is.
        if (percent != 0) {
            changedView.setRotation(percent * MAX_TILT_ROTATION);
        }


        if (cardSwitchListener != null) {
            float rawProgress = progress;
            // Only the -2 marker is below -1. swipeOut passes the elapsed share of its duration,
            // negated for left swipes.
            if (rawProgress < -1) {
                // manual drag: use the offset ratio as progress
                progress = percent;
            }
            int swipeType = rawProgress < -1 ? SWIPE_MANUAL : SWIPE_AUTO;
            View likeView = changedView.findViewById(R.id.swipe_like);
            View dislikeView = changedView.findViewById(R.id.swipe_dislike);
            if (likeView != null && dislikeView != null) {
                // Scaled by 1.2 and ignored past ±0.8, so the overlays freeze once the raw value
                // passes about 0.67; a raw 0.5 gives alpha 0.6. This early return also skips the
                // like line and heartbeat updates below.
                progress = (float) (progress * 1.2);
                if (progress > 0.8 || progress < -0.8) {
                    return;
                }
                if (progress < 0) {
                    dislikeView.setAlpha(Math.abs(progress));
                    likeView.setAlpha(0f);
                } else {
                    dislikeView.setAlpha(0f);
                    likeView.setAlpha(progress);
                }
            }
            View likeButton = changedView.findViewById(R.id.btn_like);
            // Only manual drags to the right drive these views, at 1.3 times a progress value that
            // is already scaled if the overlays exist.
            if (progress > 0 && swipeType == SWIPE_MANUAL) {
                View likeLine = changedView.findViewById(R.id.like_line);
                if (likeLine instanceof LikeLineView) {
                    ((LikeLineView) likeLine).setProgress(progress * 1.3f);
                }
                View noSound = changedView.findViewById(R.id.no_sound);
                if (noSound instanceof AppearImageView) {
                    ((AppearImageView) noSound).setProgress(progress * 1.3f);
                }
                if (likeButton instanceof LikeButton) {
                    ((LikeButton) likeButton).setProgress(progress * 1.3f);
                }
            }
            // The heartbeat pauses whenever progress is non-zero and resumes at exactly zero.
            if (likeButton instanceof LikeButton) {
                if (progress != 0) {
                    ((LikeButton) likeButton).pauseHeartbeat();
                } else {
                    ((LikeButton) likeButton).resumeHeartbeat();
                }
            }
        }
    }

    // Left empty: flings in this class move cards with ValueAnimators rather than with the drag
    // helper's settling.
    @Override
    public void computeScroll() {
    }

    /**
     * 判断手势,触发swiping
     */
    public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are the step since the previous scroll callback; with a slop
            // of 6, a step of 4 and 3 px sums to 7 and returns true.
            return Math.abs(distanceX) + Math.abs(distanceY) > mTouchSlop;
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            if (adapter == null || adapter.getItemCount() == 0) {
                return false;
            }
            if (child.getVisibility() != View.VISIBLE) {
                return false;
            }
            if (btnLock) {
                return false;
            }
            if (cardSwitchListener != null && !((CardSwitchHandler) cardSwitchListener).hasTopMatchItem()) {
                return false;
            }
            // Only the top card, viewList index 0, can be captured.
            if (viewList.indexOf(child) > 0) {
                return false;
            }
            ((CardView) child).onStartDragging();
            if (draggableArea == null) {
                // the adapter provides no draggable area
                draggableArea = null;
            }
            // With no area set, any press may start a drag; otherwise the recorded ACTION_DOWN
            // point must be inside it.
            boolean draggable = draggableArea == null || draggableArea.contains(downPoint.x, downPoint.y);
            if (draggable) {
                // 不拦截滚动事件
                getParent().requestDisallowInterceptTouchEvent(draggable);
            }
            return draggable;
        }

        @Override
        public void onViewReleased(View capturedChild, float xVel, float yVel) {
            animToSide((CardView) capturedChild, (int) xVel, (int) yVel);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            onViewPosChanged((CardView) changedView);
        }

        /**
         * A non-zero range lets the helper start a horizontal drag over this child.
         */
        @Override
        public int getViewHorizontalDragRange(View child) {
            return 256;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // No horizontal clamp, so the card can be dragged past either edge; vertical clamping
            // is not overridden, and the helper's default keeps the card's top at 0.
            return left;
        }
    }

    /**
     * 自动滑动相关
     */
    public void swipeOut(int vanishType) {
        // Runs for 400 ms with the accelerating default interpolator and no delay.
        swipeOut(vanishType, 400, swipeOutInterpolator, 0);
    }

    public void swipeOut(final int vanishType, final int duration, TimeInterpolator interpolator, int delay) {
        if (viewList.isEmpty()) {
            return;
        }
        View view = viewList.get(0);
        // Skips a hidden top card or one that is already flying.
        if (view.getVisibility() != View.VISIBLE || releasedViewList.contains(view)) {
            return;
        }
        btnLock = true;
        final CardView card = ((CardView) viewList.get(0));

        int left = 0;

        if (vanishType == VANISH_TYPE_LEFT) {
            left = -childWith;
        } else if (vanishType == VANISH_TYPE_RIGHT) {
            left = allWidth;
        }
        // A vanishType other than left or right leaves left at 0 and starts no animation.
        if (left == 0) {
            return;
        }

        // Queued before animating, so a repeated swipeOut on the same card is refused and
        // orderViewStack will later recycle it.
        releasedViewList.add(view);

        // 动画到指定位置
        ValueAnimator animator = ValueAnimator.ofInt(card.getLeft(), left);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Moves the card by the difference to the animated left and reports elapsed time
                // over duration as progress, negated for left. 200 ms into a 400 ms left swipe
                // gives -0.5, so the dislike overlay gets alpha 0.6.
                int value = (int) animation.getAnimatedValue();
                card.offsetLeftAndRight(value - card.getLeft());
                float progress = ((float) animation.getCurrentPlayTime()) / duration;
                progress = vanishType == VANISH_TYPE_LEFT ? -progress : progress;
                onViewPosChanged(card, progress);
            }
        });
        animator.setInterpolator(interpolator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animatorLock = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorLock = false;
                // The swipe is reported with isShowing before orderViewStack advances it, so the
                // listener gets the index of the card that left; btnLock is cleared last.
                hasCard.set(isShowing + 1 < adapter.getItemCount());
                if (vanishType >= 0 && cardSwitchListener != null) {
                    ((CardSwitchHandler) cardSwitchListener).onCardSwiped(isShowing, vanishType, SWIPE_AUTO);
                }
                orderViewStack();
                btnLock = false;
            }
        });

        animator.setStartDelay(delay);
        animator.setDuration(duration);
        animator.start();
    }

    private void animToSide(final CardView movedCard, int xvel, int yvel) {
        // 计算提前释放view的滑动参数
        int finalX = initCenterViewX;
        int finalY = initCenterViewY;
        int vanishType = -1;
        int startX = movedCard.getLeft();
        int startY = movedCard.getTop();

        // 计算滑动速度
        if (xvel > X_VEL_THRESHOLD && Math.abs(yvel) < xvel * 3f) {
            finalX = allWidth;
            finalY = startY + (startX + childWith) * yvel / xvel;
            vanishType = VANISH_TYPE_RIGHT;
        } else if (xvel < -X_VEL_THRESHOLD && Math.abs(yvel) < -xvel * 3f) {
            finalX = -childWith;
            finalY = startY + (startX + childWith) * yvel / -xvel;
            vanishType = VANISH_TYPE_LEFT;
        } else if (startX - initCenterViewX > X_DISTANCE_THRESHOLD && Math.abs(startY - initCenterViewY) < (startX - initCenterViewX) * 3f) {
            finalX = allWidth;
            finalY = (childWith + initCenterViewX) * (startY - initCenterViewY) / (startX - initCenterViewX) + initCenterViewY;
            vanishType = VANISH_TYPE_RIGHT;
        } else if (startX - initCenterViewX < -X_DISTANCE_THRESHOLD && Math.abs(startY - initCenterViewY) < (initCenterViewX - startX) * 3f) {
            finalX = -childWith;
            finalY = (childWith + initCenterViewX) * (startY - initCenterViewY) / (initCenterViewX - startX) + initCenterViewY;
            vanishType = VANISH_TYPE_LEFT;
        }

        if (finalY > allHeight + allHeight / 2) {
            finalY = -allHeight / 2;
        }

        // If the handler reports no top item, the card goes back to rest however it was flung.
        if (cardSwitchListener != null) {
            //如果首页未获取到数据
            boolean hasTopItem = ((CardSwitchHandler) cardSwitchListener).hasTopMatchItem();
            if (!hasTopItem) {
                finalX = initCenterViewX;
            }
        }

        if (finalX == initCenterViewX) {
            // 激活距离不够,恢复到原点过渡动画
            movedCard.animTo(initCenterViewX, initCenterViewY);
        } else {
            // The card is queued for recycling, and touches stay locked until the animation ends.
            releasedViewList.add(movedCard);
            btnLock = true;
            // 动画到指定位置
            AnimatorSet set = new AnimatorSet();

            // Only the horizontal position is animated, linearly over 250 ms. The overload with
            // the manual marker updates the overlays as a drag would.
            ValueAnimator animatorX = ValueAnimator.ofInt(movedCard.getLeft(), finalX);
            animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    movedCard.offsetLeftAndRight(value - movedCard.getLeft());
                    onViewPosChanged(movedCard);
                }
            });
            set.setInterpolator(new LinearInterpolator());
            final int finalVanishType = vanishType;
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animatorLock = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animatorLock = false;
                    hasCard.set(isShowing + 1 < adapter.getItemCount());
                    if (finalVanishType >= 0 && cardSwitchListener != null) {
                        ((CardSwitchHandler) cardSwitchListener).onCardSwiped(isShowing, finalVanishType, SWIPE_MANUAL);
                    }
                    // Recycling comes after the report, so onCardSwiped receives the index of the
                    // card that left.
                    orderViewStack();
                    btnLock = false;
                }
            });
            set.setDuration(250);
            set.playTogether(animatorX);
            set.start();
        }
    }
}
