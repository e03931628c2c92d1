/*
 * RecyclerView that records the starting touch point of the pointer it is following and uses that
 * point to decide whether a move should start a scroll. On down, on a second pointer going down,
 * and when the followed pointer goes up, it records a new origin and lets RecyclerView handle the
 * event. On a move that is not already part of a drag, the layout manager's scrollable axes are
 * compared with the distance moved from the origin in x and in y. RecyclerView's own intercept
 * only runs when that comparison permits a scroll. setScrollingTouchSlop keeps this class's own
 * slop value in step with RecyclerView's.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;


/**
 * RecyclerView that only intercepts a move along a direction its layout manager can scroll.
 */
public class FixHorScrollRecyclerView extends RecyclerView {

    public static final int INVALID_POINTER = -1;
    /**
     * Comes from ViewConfiguration; setScrollingTouchSlop replaces it for the default and paging
     * slop constants.
     */
    public int mTouchSlop;
    public int mScrollPointerId = -1;
    public int mInitialTouchX;
    public int mInitialTouchY;

    public FixHorScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FixHorScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixHorScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = e.getPointerId(0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel: 10.6 becomes 11 and 10.4 becomes 10.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_POINTER_DOWN:
                // The new pointer becomes the followed one, and its position becomes the origin
                // for later moves.
                mScrollPointerId = e.getPointerId(actionIndex);
                mInitialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                mInitialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_POINTER_UP:
                if (e.getPointerId(actionIndex) == mScrollPointerId) {
                    // When the followed pointer lifts, the other of the first two indices takes
                    // over: if index 0 lifts, index 1 is used.
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    mScrollPointerId = e.getPointerId(newIndex);
                    mInitialTouchX = (int) (e.getX(newIndex) + 0.5f);
                    mInitialTouchY = (int) (e.getY(newIndex) + 0.5f);
                }
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                final int index = e.findPointerIndex(mScrollPointerId);
                // If the tracked pointer is not part of this event, the move is not intercepted.
                if (index < 0) {
                    return false;
                }
                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // Once RecyclerView is already dragging, this class's axis check is skipped.
                if (getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean startScroll = false;
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    // In a list that scrolls only horizontally, with a slop of 16, dx 30 and dy 20
                    // start a scroll, while dx 20 and dy 30 do not because the vertical movement
                    // is larger. When both axes can scroll, passing the slop on either axis is
                    // enough.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // RecyclerView's intercept is only called when startScroll is true, so a
                    // rejected move never reaches RecyclerView's own move handling.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // After RecyclerView applies the constant, the matching ViewConfiguration value is copied
        // into mTouchSlop; any other value leaves mTouchSlop unchanged.
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                mTouchSlop = vc.getScaledPagingTouchSlop();
                break;

            default:
                break;
        }
    }

}
