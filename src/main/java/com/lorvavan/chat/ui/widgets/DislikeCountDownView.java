/*
 * Draws one horizontal line across the middle of the view and shrinks it toward the centre over a
 * 12-second countdown. onSizeChanged sets the centre and sets sweepSize to half the width.
 * restartCountDown then animates sweepSize down to 0. On each frame updateLine rewrites linePoint
 * and the view is redrawn. When the animation ends, the registered CountDownListener is told the
 * countdown finished. pause, resume, stop and release act on the same countDownAnimator, and
 * changeVisibility fades the view in or out through its alpha.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import util.Logger;
import com.lorvavan.chat.utility.DimenUtils;

public class DislikeCountDownView extends View {

    public static final String TAG = "DislikeCountDown";

    public int width;

    public int height;

    public int lineColor;

    public int strokeWidth;

    public float centerWidth;

    public float centerHeight;

    public Paint linePaint;

    /**
     * Half the line's length in pixels; the line runs from centerWidth - sweepSize to centerWidth
     * + sweepSize, and the countdown animates it from centerWidth down to 0.
     */
    public float sweepSize;

    /**
     * Holds x0, y0, x1, y1 in the layout drawLines expects; updateLine rewrites these values in
     * place, so a frame allocates no new array.
     */
    public float[] linePoint;

    /**
     * Stays null until restartCountDown runs; restartCountDown sets it to null before building a
     * replacement, and stop sets it to null only when the animator is running.
     */
    public ValueAnimator countDownAnimator;

    public CountDownListener countDownListener;

    public DislikeCountDownView(Context context) {
        super(context);
        init();
    }

    public DislikeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DislikeCountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * draw line
     */
    private void drawLine(Canvas canvas) {
        canvas.save();
        canvas.drawLines(linePoint, linePaint);
        canvas.restore();
    }

    private void init() {
        lineColor = Color.parseColor("#4DFFFFFF");
        strokeWidth = DimenUtils.dpToPx(2);

        // All four values start at 0, so a draw before onSizeChanged or the first animation frame
        // draws a zero-length line at the origin.
        linePoint = new float[4];

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * The endpoints span centerWidth ± sweepSize at y = centerHeight, the middle of the height.
     * For example, width 400, height 40 and sweepSize 200 give a line from
     * x 0 to 400 at y 20.
     */
    private void updateLine() {
        linePoint[0] = centerWidth - sweepSize;
        linePoint[1] = centerHeight;
        linePoint[2] = centerWidth + sweepSize;
        linePoint[3] = centerHeight;
    }

    /**
     * Fades through the shared ViewPropertyAnimator from animate(); setListener replaces any
     * listener an earlier call installed on that animator.
     */
    public void changeVisibility(int visibility) {
        // Requesting the current visibility starts no fade; a show request stops a pending fade-out.
        if (getVisibility() == visibility) {
            if (visibility == View.VISIBLE) {
                animate().cancel();
                setAlpha(1f);
            }
            return;
        }
        // Both GONE and INVISIBLE fade out and end as GONE unless a show request cancels the fade.
        // Alpha goes back to 1 afterwards so a later plain setVisibility(VISIBLE) shows the view opaque.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                // Set when the fade-out is cancelled, for example by a show request reaching
                // animate().cancel() while the view is still VISIBLE, so that the end callback
                // does not hide the view.
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!cancelled) {
                        setVisibility(View.GONE);
                    }
                    setAlpha(1f);
                    animation.removeAllListeners();
                }
            }).start();
        } else if (visibility == View.VISIBLE) {
            // Starts from alpha 0 so the fade-in can be seen; the view only becomes VISIBLE once
            // the animation starts, while it is still transparent.
            setAlpha(0f);
            animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    setVisibility(View.VISIBLE);
                }
            }).start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 获取 View 的宽高
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // Integer division happens before the float conversion, so a width of 401 gives a
        // centerWidth of 200.0.
        centerWidth = width / 2;
        centerHeight = height / 2;

        // Resets the line to full width after every size change, even in the middle of a
        // countdown, until the next animation frame sets sweepSize again.
        sweepSize = width / 2;

        updateLine();

    }

    /**
     * Only a running animator is paused, and resume only acts on a paused one, so calling pause
     * before any countdown has started does nothing.
     */
    public void pause() {
        if (countDownAnimator != null && countDownAnimator.isRunning()) {
            countDownAnimator.pause();
        }
    }

    /**
     * cancel() runs while the listeners are still attached, so a running countdown still reaches
     * onAnimationEnd and notifies countDownListener before the listeners are cleared; the field
     * itself is kept.
     */
    public void release() {
        Logger.newBuilder("release animator ").append(countDownAnimator).toString();
        if (countDownAnimator != null) {
            countDownAnimator.cancel();
            countDownAnimator.removeAllUpdateListeners();
            countDownAnimator.removeAllListeners();
        }
    }

    public void restartCountDown() {
        if (countDownAnimator != null) {
            Logger.newBuilder("restartCountDown to remove all listener ").append(countDownAnimator).toString();
            // The old animator is paused rather than cancelled, and its listeners are removed, so
            // it can neither change sweepSize nor report a finish once it is replaced.
            countDownAnimator.pause();
            countDownAnimator.removeAllUpdateListeners();
            countDownAnimator.removeAllListeners();
            countDownAnimator = null;
        }

        // Before the first layout centerWidth is 0, so the animation would run from 0 to 0;
        // instead half the screen width is used, which gives 540 on a 1080-pixel-wide display, and
        // the line is centred there until onSizeChanged runs.
        if (centerWidth == 0) {
            centerWidth = getResources().getDisplayMetrics().widthPixels / 2f;
        }
        // With centerWidth 200 the line starts 400 pixels long and ends with zero length at x 200.
        countDownAnimator = ValueAnimator.ofFloat(centerWidth, 0);
        Logger.newBuilder("create new countDownAnimator ").append(countDownAnimator).toString();
        countDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                sweepSize = value;
                updateLine();
                // postInvalidate only schedules onDraw; the new endpoints are already in linePoint
                // when that draw happens.
                postInvalidate();
            }
        });
        countDownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener is read when the animation ends, so setting it after the countdown
                // has started still takes effect.
                if (countDownListener != null) {
                    countDownListener.onCountDownFinished();
                }
            }
        });
        countDownAnimator.setDuration(12000);
        countDownAnimator.start();
    }

    public void resume() {
        if (countDownAnimator != null && countDownAnimator.isPaused()) {
            countDownAnimator.resume();
        }
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public void stop() {
        if (countDownAnimator != null && countDownAnimator.isRunning()) {
            Logger.newBuilder("restartCountDown to remove all listener ").append(countDownAnimator).toString();
            countDownAnimator.pause();
            countDownAnimator.removeAllUpdateListeners();
            countDownAnimator.removeAllListeners();
            countDownAnimator = null;
        }
        // Restores the full-width line, for example 0 to 400 for a width of 400, no matter where
        // the countdown stopped.
        sweepSize = centerWidth;
        updateLine();
        postInvalidate();
    }

    public interface CountDownListener {
        void onCountDownFinished();

    }
}
