/*
 * Moves a card view with the finger and rotates it in proportion to its horizontal offset. On
 * release it flings the card off-screen once the card's centre passes a quarter of the parent
 * width from either edge, springs it back, or reports a tap. Position and sizes are captured once
 * in the constructor, so the view must already be laid out inside a ViewGroup parent. While an
 * exit animation runs, animating makes onTouch consume every event until the end callbacks have
 * fired. During moves, progress and direction go to FlingHandler.onScroll, and after a spring-back
 * decayRunnable lowers progress back to zero.
 */
package app.swipe.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

/**
 * Touch listener that drags a card and flings it out to the left or right.
 */

@SuppressWarnings("all")
public class SwipeCardTouchListener implements View.OnTouchListener {
    /**
     * -1 means no tracked pointer. It is set on ACTION_DOWN and reset on up or cancel.
     */
    public int activePointerId = -1;

    /**
     * posX and posY are the card's x and y while dragging. handleTouchUp zeroes them, and the next
     * ACTION_DOWN reloads them from the view.
     */
    public float lastTouchX, posX, posY;
    public final float originalX, originalY;
    public float touchStartX, touchStartY;

    public final int originalWidth, originalHeight, parentWidth;

    /**
     * Added to posX to test the card's centre, not its left edge, against the thresholds.
     */
    public final float halfWidth;

    public View view = null;
    public final Object dataObject;
    public boolean animating = false;
    /**
     * About 0.7071. Dividing the width by it gives the extra travel a rotated card needs to leave
     * the screen fully.
     */
    public float cos45;
    public float rotationFactor;

    public interface FlingHandler {
        void onScroll(float percent, float direction);
        void onClick(MotionEvent event, View v, Object dataObject);
        void onCardExited();
        void onLeftCardExit(Object dataObject);
        void onRightCardExit(Object dataObject);
    }

    public final FlingHandler flingHandler;

    public interface SwipeProgressListener{
        void adjustChildrenOfUnderTopView(float value);
        void onScroll(float percent, float direction);
    }

    public SwipeProgressListener progressListener;


    public boolean swipeEnabled = true;

    public int animationDuration = 600;

    /**
     * Lower-half touches negate the rotation computed in ACTION_MOVE.
     */
    public int dragDirection = 0; // 0 - touched in upper half, 1 - touched in lower half

    /**
     * Cleared when a spring-back starts and set by the next touch, which stops decayRunnable from
     * posting more steps.
     */
    public boolean pointerDown = false;
    public float decayValue = 0;

    public SwipeCardTouchListener(View view, Object dataObject, float rotationFactor, FlingHandler handler) {
        this.cos45 = (float)Math.cos(Math.toRadians(45));
        this.view = view;
        this.originalX = view.getX();
        this.originalY = view.getY();
        this.originalWidth = view.getWidth();
        this.originalHeight = view.getHeight();
        this.halfWidth = view.getWidth() / 2f;
        this.dataObject = dataObject;
        // The parent must be a ViewGroup, or this cast throws. Its width is read once, so later
        // parent resizes are not seen.
        this.parentWidth = ((ViewGroup) this.view.getParent()).getWidth();
        this.rotationFactor = rotationFactor;
        this.flingHandler = handler;
    }

    public final float getDragProgress() {
        // Progress is the x plus y offset from the start, capped at 400 px and scaled to 0..1. For
        // example, dx 150 and dy -50 give 200/400 = 0.5, while 300 and 200 cap at 1.
        float dx  = this.posX - this.originalX;
        float dy  = this.posY - this.originalY;
        float distance = Math.min(Math.abs(dx) + Math.abs(dy), 400);
        return distance/400;
    }

    public float getThreshold() {
        // For a 1080 px parent this is 270, the left fling line. The right line is 810, three
        // quarters of the width.
        return this.parentWidth / 4f;
    }

    public final boolean isSwipedLeft() {
        // With a 1080 px parent and a 600 px card (halfWidth 300), a left swipe means posX < -30
        // and a right swipe means posX > 510.
        return this.posX + halfWidth < getThreshold();
    }

    public final boolean isSwipedRight() {
        return this.posX + halfWidth > (this.parentWidth * 3 / 4f);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // An exit animation is running, so the event is consumed without moving the card.
        if (animating) {
            return true;
        }

        // Any exception from pointer lookups is printed, and the event is still reported as
        // consumed.
        try{

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Cancelling calls the current listener's end callback, so the listener is
                    // removed first. This stops an earlier exit listener from firing card-exit
                    // callbacks.
                    this.view.animate().setListener(null);
                    this.view.animate().cancel();

                    pointerDown = true;
                    // Remember where we started
                    activePointerId = event.getPointerId(0);
                    float x = event.getX(activePointerId);
                    float y = event.getY(activePointerId);
                    touchStartX = x;
                    touchStartY = y;
                    posX = this.view.getX();
                    posY = this.view.getY();
                    // originalHeight / 2 uses integer division, and y is relative to the view. A
                    // height of 801 splits at 400.
                    if (y < originalHeight / 2) {
                        dragDirection = 0;
                    } else {
                        dragDirection = 1;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:

                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // Extract the index of the pointer that left the touch sensor
                    int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pointerId = event.getPointerId(pointerIndex);
                    if (pointerId == activePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer.
                        int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Find the index of the active pointer and fetch its position
                    pointerIndex = event.findPointerIndex(activePointerId);
                    x = event.getX(pointerIndex);
                    y = event.getY(pointerIndex);

                    // Calculate the distance moved
                    float dx = x - touchStartX;
                    float dy = y - touchStartY;

                    // Move the view
                    this.posX += dx;
                    this.posY += dy;
                    float d2m = this.posX - this.originalX;
                    // Rotation grows with horizontal offset. With rotationFactor 15 and a 1080 px
                    // parent, an offset of 270 gives 2*15*270/1080 = 7.5 degrees.
                    float rotation = 2 * this.rotationFactor * d2m / this.parentWidth;
                    if (dragDirection == 1) {
                        rotation = -rotation;
                    }

                    if (swipeEnabled) {
                        this.view.setX(this.posX);
                        this.view.setY(this.posY);
                        this.view.setRotation(rotation);

                        // Direction is -1 or 1 past a threshold. Between the lines it maps the
                        // centre linearly to the range -1..1. With lines at 270 and 810, a centre
                        // of 540 gives (270/540)*2 - 1 = 0.
                        flingHandler.onScroll(getDragProgress(), isSwipedLeft()? -1: isSwipedRight()? 1: ((this.posX + halfWidth - getThreshold()) / ((this.parentWidth * 3 / 4f) - getThreshold()) * 2) - 1);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The index is clamped to the last available pointer so getX stays in range.
                    this.lastTouchX = event.getX(Math.min(activePointerId, event.getPointerCount() - 1));
                    activePointerId = -1;
                    handleTouchUp(event);
                    break;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Always returns false. A fling is chosen first, then a tap (under 4 px on both axes and
     * ACTION_UP, so a cancel is never a tap), and otherwise a spring-back.
     */
    public final boolean handleTouchUp(MotionEvent event) {
        if (swipeEnabled) {
            if (isSwipedLeft()) {
                // The target y is where the line from the start position through the current
                // position meets x = -originalWidth, so the card keeps its drag angle.
                animateOut(true, fitRegression(-originalWidth), 200, false);
                flingHandler.onScroll(1, -1f);
                return false;
            } else if (isSwipedRight()) {
                animateOut(false, fitRegression(this.parentWidth), 200, false);
                flingHandler.onScroll(1, 1f);
                return false;
            } else {
                float absMoveXDistance = Math.abs(this.posX - this.originalX);
                float absMoveYDistance = Math.abs(this.posY - this.originalY);
                if (absMoveXDistance < 4 && absMoveYDistance < 4 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    flingHandler.onClick(event, view, dataObject);
                } else {

                    // Springs back to the start position with an overshoot and clears the
                    // rotation.
                    this.view.animate().setDuration(animationDuration).setInterpolator(new OvershootInterpolator(1.5f))
                            .x(this.originalX).y(this.originalY).rotation(0).start();

                    decayValue = getDragProgress();
                    // A zero delay runs the first decay step on the next pass of the view's
                    // message queue, not inline.
                    view.postDelayed(decayRunnable, 0);
                    pointerDown = false;
                }

                // Reset happens after taps too, since ACTION_DOWN reloads these values from the
                // view.
                this.posX = 0;
                this.posY = 0;
                this.touchStartX = 0;
                this.touchStartY = 0;
            }
        } else {
            // With swiping off, only horizontal finger travel is checked, against the same 4 px
            // tap limit.
            if (Math.abs(lastTouchX - touchStartX) < 4 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                flingHandler.onClick(event, view, dataObject);
            }
        }
        return false;
    }

    public void animateOut(boolean animateToLeft, float targetY, long duration, boolean updateProgress) {
        animating = true;
        float moveX;
        if (animateToLeft) {
            // The card goes past the edge by its own width plus the rotation allowance. For a 400
            // px card, 400/0.7071 - 400 ≈ 165.7, so the target x is about -565.7.
            moveX = -originalWidth - (originalWidth / cos45 - originalWidth);
        }
        else {
            moveX = parentWidth + (originalWidth / cos45 - originalWidth);
        }

        view.animate()
                .setDuration(duration)
                .setInterpolator(new TimeInterpolator() {
                    @Override
                    public float getInterpolation(float input) {
                        // The curve x²(3x-1) dips slightly below zero first (-0.016 at 0.2),
                        // reaches 0.125 at 0.5, and passes 1 near 0.82. From there it is clamped,
                        // so the card arrives early.
                        float res = input * input * (3 * input - 1);
                        return res >= 1? 1: res;
                    }
                })
                .x(moveX)
                .y(targetY)
                .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // handleTouchUp passes false for updateProgress, so only other callers drive
                // progressListener. The animated value is negated for left exits and tripled as
                // the scroll direction.
                if (progressListener != null && updateProgress) {
                    float value = (Float) valueAnimator.getAnimatedValue();
                    if (animateToLeft) {
                        value = -value;
                    }
                    progressListener.adjustChildrenOfUnderTopView(value);
                    progressListener.onScroll(0.0f, value * 3.0f);
                }
            }
        }).rotation(animateToLeft? -rotationFactor: rotationFactor).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onCardExited always runs before the side-specific callback. animating is cleared
                // only after both, so touches stay blocked while they run.
                if (animateToLeft) {
                    flingHandler.onCardExited();
                    flingHandler.onLeftCardExit(dataObject);
                } else {
                    flingHandler.onCardExited();
                    flingHandler.onRightCardExit(dataObject);
                }
                animating = false;
            }
        }).start();
    }

    // Lets the drag progress decay back to zero after the card springs back
    public Runnable decayRunnable = new Runnable() {
        @Override
        public void run() {
            // Reports the current value, then lowers it by 0.1 and reposts every
            // animationDuration/20 ms (30 ms at the default 600). The last call therefore reports
            // 0. A new touch setting pointerDown stops the reposting.
            flingHandler.onScroll(decayValue, 0);
            if(decayValue > 0 && !pointerDown) {
                decayValue = decayValue - 0.1f;
                if(decayValue < 0) {
                    decayValue = 0;
                }
                view.postDelayed(this, animationDuration/20);
            }
        }
    };

    /**
     * Fit regression to have a look where it leads
     */
    public final float fitRegression(int parentWidth) {
        // A least-squares line through just two points passes through both, so this returns the y
        // of the line through the start and current positions at x = parentWidth. Start (100,200)
        // and current (400,260) give slope 0.2 and intercept 180, so x 1080 returns 396.
        float[] x = new float[]{originalX, posX};
        float[] y = new float[]{originalY, posY};

        //first pass: read in data, compute xbar and ybar
        double sumx = 0.0, sumy = 0.0, sumx2 = 0.0;
        for(int i=0; i<2; i++) {
            sumx  += x[i];
            sumx2 += x[i] * x[i];
            sumy  += y[i];
        }
        double xbar = sumx / 2;
        double ybar = sumy / 2;

        // second pass: compute summary statistics
        double xxbar = 0.0, xybar = 0.0;
        for (int i = 0; i < 2; i++) {
            xxbar += (x[i] - xbar) * (x[i] - xbar);
            xybar += (x[i] - xbar) * (y[i] - ybar);
        }
        // beta1 is the slope Δy/Δx, and beta0 makes the line pass through the mean point (xbar,
        // ybar).
        double beta1 = xybar / xxbar;
        double beta0 = ybar - beta1 * xbar;

        return ((float) beta1) * parentWidth + (float) beta0;
    }
}
