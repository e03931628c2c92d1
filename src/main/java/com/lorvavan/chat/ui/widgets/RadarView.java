/*
 * Draws RINGS concentric strokes whose radii and opacity come from one looping phase. The animator
 * starts when the view is attached and is cancelled on detach. Each update stores the phase and
 * invalidates, so onDraw redraws.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** The scan of the match tab: rings that widen and fade from the centre, over and over until stopAnim. */
public class RadarView extends View {
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One 2000 ms linear loop over 0..1, shared by all rings.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float phase;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 3 dp converted to pixels for the stroke.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    public void stopAnim() {
        animator.cancel();
        phase = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // After stopAnim or detach, nothing is drawn, so the view goes blank instead of freezing
        // on a frame.
        if (!animator.isRunning()) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RINGS; i++) {
            // Offsets of a third of a cycle keep the rings evenly spread. At phase 0.5 they sit at
            // 0.5, 0.833 and 0.166 of the radius, and the modulo wraps a ring that passes the edge
            // back to the centre.
            float step = (phase + (float) i / RINGS) % 1f;
            // Opacity falls as the ring grows. At step 0.5 alpha is round(127.5) = 128, in white.
            paint.setColor(Color.argb(Math.round(255 * (1f - step)), 255, 255, 255));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * step, paint);
        }
    }
}
