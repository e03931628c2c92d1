/*
 * Floating image button that the user drags by touch and that snaps to the nearer left or right
 * screen edge on release, with a pulsing mask drawable drawn over its image. The alpha animator
 * writes maskAlpha, and a second, endlessly repeating animator posts redraws so onDraw paints the
 * mask at that alpha. Detaching cancels both animators and drops their listeners. Reattaching
 * reloads the mask and restarts the pulse if it had been started. Every setX or setY reports the
 * new position to an optional TranslationListener.
 */
package com.lorvavan.chat.module.activities.view;

import androidx.core.content.res.ResourcesCompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

public class ChatEntryView extends androidx.appcompat.widget.AppCompatImageView {

    private TranslationListener listener = null;

    private ValueAnimator invalidateAnimator;
    private ValueAnimator valueAnimatorAlpha;
    /**
     * Ranges 0 to 255 while the pulse runs; at 0 or below drawMask skips the mask entirely.
     */
    private int maskAlpha = 0;
    /**
     * Set only on detach, so onAttachedToWindow rebuilds state after a real detach and skips the
     * first attach, whose setup init already did.
     */
    private boolean detached = false;

    private Drawable maskDrawable;
    private Rect broomRect;

    /**
     * Space kept clear below the view while dragging; it lowers the largest Y a drag can reach.
     */
    private int bottomMargin = 0;

    public ChatEntryView(Context context) {
        this(context, null);
    }

    public static void onMaskAlphaUpdate(ChatEntryView view, ValueAnimator animator) {
        view.updateMaskAlpha(animator);
    }

    public static void onInvalidateUpdate(ChatEntryView view, ValueAnimator animator) {
        view.invalidateView(animator);
    }

    public ChatEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The animated 0 to 600 values are never read. The dispatcher only calls postInvalidate
        // each frame, so this acts as a redraw tick that loops every 10 seconds.
        invalidateAnimator = ValueAnimator.ofInt(0, 600);
        invalidateAnimator.addUpdateListener(new AnimatorUpdateDispatcher(0, this));
        invalidateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        invalidateAnimator.setRepeatMode(ValueAnimator.RESTART);
        invalidateAnimator.setDuration(10 * 1000);
        initMask();
    }

    private void initMask() {
        Resources res = getResources();
        Resources.Theme theme = getContext().getTheme();

        maskDrawable = ResourcesCompat.getDrawable(res, R.drawable.entry_light_mark, theme);
        broomRect = new Rect();
    }

    private void invalidateView(ValueAnimator valueAnimator) {
        postInvalidate();
    }

    private void updateMaskAlpha(ValueAnimator valueAnimator) {
        maskAlpha = (int) valueAnimator.getAnimatedValue();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!detached) return;
        detached = false;
        maskDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.entry_light_mark, getContext().getTheme());
        if (maskDrawable != null) {
            maskDrawable.setBounds(broomRect);
        }
        // onDetachedFromWindow removed every update listener, so the redraw dispatcher has to be
        // added again before the animator is restarted.
        invalidateAnimator.addUpdateListener(new AnimatorUpdateDispatcher(0, this));
        if (valueAnimatorAlpha != null) {
            // startBreathingLight builds a fresh alpha animator and starts both animators.
            startBreathingLight();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        // drawMask null-checks the drawable, so a frame drawn while detached just skips the mask.
        maskDrawable = null;

        if (invalidateAnimator != null) {
            invalidateAnimator.cancel();
            invalidateAnimator.removeAllListeners();
            invalidateAnimator.removeAllUpdateListeners();
        }

        if (valueAnimatorAlpha != null) {
            valueAnimatorAlpha.cancel();
            valueAnimatorAlpha.removeAllListeners();
            valueAnimatorAlpha.removeAllUpdateListeners();
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMask(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The mask is stretched over the whole view and is redrawn with these bounds at each size
        // change.
        broomRect.left = 0;
        broomRect.top = 0;
        broomRect.right = w;
        broomRect.bottom = h;
        if (maskDrawable != null) {
            maskDrawable.setBounds(broomRect);
        }
    }

    /**
     * Touch state taken at ACTION_DOWN: the touch offset inside the view, the press time and the
     * raw screen point used for tap detection.
     */
    long mClickTime;
    float mInnerX, mInnerY;
    float mRawX, mRawY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mInnerX = event.getX();
                mInnerY = event.getY();
                mClickTime = System.currentTimeMillis();
                mRawX = event.getRawX();
                mRawY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Subtracting the offset inside the view keeps the grabbed point under the finger.
                // For example, a press at x 20 inside the view with the finger at raw x 300 gives
                // setX(280).
                int deltaX = (int) (event.getRawX() - mInnerX);
                int deltaY = (int) (event.getRawY() - mInnerY);
                // Assumes the view's context is an Activity. With a 2000 px screen, a 150 px view
                // and a 100 px margin, the view's top may go no lower than 1750.
                int maxMoveY = UIHelper.getScreenHeightWithStatusBar((Activity) getContext()) - getHeight() - bottomMargin;

                // Y is clamped between the status bar height and maxMoveY; X is not clamped during
                // the drag and is corrected only by the snap on release.
                if (deltaY < statusBarHeight) {
                    deltaY = statusBarHeight;
                } else if (deltaY > maxMoveY) {
                    deltaY = maxMoveY;
                }
                setX(deltaX);
                setY(deltaY);
                break;
            }
            case MotionEvent.ACTION_UP: {
                long delta = System.currentTimeMillis() - mClickTime;
                // Counts as a tap only if it lasts under 500 ms and the finger moved less than 50
                // px on each axis from the press point.
                if (delta < 500 && (Math.abs(event.getRawX() - mRawX) < 50 && Math.abs(event.getRawY() - mRawY) < 50)) {
                    performClick();
                }
                // Snaps after every release, taps included.
                setX(getAutoX(getX()));
                break;
            }
        }
        // Always returns true, so the view keeps the whole gesture and views beneath it get no
        // touches.
        return true;
    }

    private float getAutoX(float x) {
        // Compares the view's center with the screen's center. With a 1080 px screen and a 120 px
        // view the threshold is 480: x 400 snaps to 0, and x 600 snaps to 960.
        if (x < UIHelper.getScreenWidth(getContext()) / 2 - getWidth() / 2) {
            return 0;
        } else {
            return UIHelper.getScreenWidth(getContext()) - getWidth();
        }
    }

    private void drawMask(Canvas canvas) {
        if (maskAlpha <= 0) return;
        canvas.save();
        if (maskDrawable != null) {
            // The shared alpha is set just before each draw, so the mask follows the latest
            // animator value.
            maskDrawable.setAlpha(maskAlpha);
            maskDrawable.draw(canvas);
        }
        canvas.restore();
    }

    /*** listener ***/

    public void setBottoMovemMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setTranslationListener(TranslationListener listener) {
        this.listener = listener;
    }

    /**
     * override
     */
    @Override
    public void setX(float x) {
        // The listener always gets both coordinates, read back after the change; setY below does
        // the same.
        super.setX(x);
        if (listener != null) {
            listener.onTranslated(getX(), getY());
        }
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        if (listener != null) {
            listener.onTranslated(getX(), getY());
        }
    }

    /**
     * Read once from the application context when the view is built, not on each touch.
     */
    int statusBarHeight = UIHelper.getStatusBarHeight(App.instance);

    public void startBreathingLight() {
        // Each cycle rises from 0 to 255 and falls back to 0 over 2 seconds. Four repeats make
        // five cycles, about 10 seconds, before onAnimationEnd pauses redraws and restarts the
        // pulse after a 5 second delay.
        valueAnimatorAlpha = ValueAnimator.ofInt(0, 255, 0);
        valueAnimatorAlpha.addUpdateListener(provideAnimatorBreathingDispatcher());
        valueAnimatorAlpha.setDuration(2 * 1000);
        valueAnimatorAlpha.setRepeatMode(ValueAnimator.RESTART);
        valueAnimatorAlpha.setRepeatCount(4);
        valueAnimatorAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // While the pulse waits out its delay the mask sits at alpha 0, so redraws are
                // paused; onAnimationStart resumes them.
                invalidateAnimator.pause();
                valueAnimatorAlpha.setStartDelay(5 * 1000);
                valueAnimatorAlpha.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Dropping the listeners on cancel stops onAnimationEnd from restarting a pulse
                // that was cancelled, such as on detach.
                animation.removeAllListeners();
            }

            @Override
            public void onAnimationStart(Animator animator) {
                invalidateAnimator.resume();
            }
        });
        valueAnimatorAlpha.start();
        invalidateAnimator.start();

    }

    /**
     * Writes maskAlpha on each pulse frame; the static onMaskAlphaUpdate does the same for callers
     * outside the view.
     */
    private class MaskAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            updateMaskAlpha(valueAnimator);
        }
    }

    private MaskAlphaUpdateListener provideAnimatorBreathingDispatcher() {
        return new MaskAlphaUpdateListener();
    }

    /**
     * Receives the view's X and Y after each position change made through setX or setY.
     */
    public interface TranslationListener {
        void onTranslated(float x, float y);
    }

}
