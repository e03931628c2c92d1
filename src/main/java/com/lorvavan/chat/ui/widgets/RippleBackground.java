/*
 * Draws ripples in its own onDraw behind the frame's children. initView replaces any running
 * animator with a new infinite linear loop. Each frame stores the phase and invalidates, and a
 * null animator means there is nothing to draw.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.parau.videochat.R;

/**
 * The ripples around a caller's avatar while a call rings: initView starts RIPPLE_COUNT circles
 * of the ripple colour that grow from the centre and fade, one after another, until
 * stopRippleAnimation (or stopAnim).
 */
public class RippleBackground extends FrameLayout {

    public static final int RIPPLE_COUNT = 3;
    private static final long RIPPLE_DURATION = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Non-null exactly while a ripple loop runs.
     */
    private ValueAnimator animator;
    private float phase;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.ripple_color_default));
        // A FrameLayout skips onDraw by default, so without this the ripples would never paint.
        setWillNotDraw(false);
    }

    public void setRippleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void initView() {
        // Cancels an earlier loop, so calling initView twice leaves only one animator
        // invalidating.
        stopRippleAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(RIPPLE_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Redraws once so the last ripple frame is wiped after cancelling.
        invalidate();
    }

    public void stopAnim() {
        stopRippleAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // The colour's own alpha is the ceiling each ring fades from. It is restored after the
        // loop so the value from setRippleColor survives between frames.
        int alpha = paint.getAlpha();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // At phase 0.2 the rings sit at 0.2, 0.533 and 0.866 of maxRadius. With paint alpha
            // 255, the first ring is drawn at (int)(255 * 0.8) = 204.
            float progress = (phase + (float) i / RIPPLE_COUNT) % 1f;
            paint.setAlpha((int) (alpha * (1f - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
        }
        paint.setAlpha(alpha);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the loop so the animator stops invalidating a view that is no longer in a window.
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }
}
