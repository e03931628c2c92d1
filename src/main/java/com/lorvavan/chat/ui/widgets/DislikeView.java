/*
 * Draws a cross inside a ring, and on that ring a brighter arc that shrinks from a full circle to
 * nothing over a 12-second countdown. onSizeChanged computes the ring's bounds and one vertical
 * segment through the centre. drawDislike rotates that segment to draw both strokes of the cross.
 * restartCountDown animates sweepAngle from -360 to 0 and redraws on each frame. When the
 * animation ends, the CountDownListener is notified.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorvavan.chat.utility.DimenUtils;

public class DislikeView extends View {

    public int width;

    public int height;

    public int bottomColor;

    public int circleColor;

    public int strokeWidth;

    public float centerWidth;

    public float centerHeight;

    public Paint linePaint;

    public RectF countDownRectF;

    /**
     * The arc's sweep in degrees. Negative values sweep counterclockwise; -360 draws the full ring
     * and 0 draws no arc.
     */
    public int sweepAngle;

    /**
     * A vertical segment through the centre, half the view's height long; drawDislike draws it
     * twice at different rotations to form the cross.
     */
    public float[] linePoint;

    public Paint circlePaint;

    public ValueAnimator countDownAnimator;

    public CountDownListener countDownListener;

    public DislikeView(Context context) {
        super(context);
        init();
    }

    public DislikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DislikeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * draw circle
     */
    private void drawCircle(Canvas canvas) {
        canvas.save();
        // 绘制灰色圆环
        circlePaint.setColor(bottomColor);
        // The full dim ring goes first, so the bright progress arc drawn next lies on top of it.
        canvas.drawArc(countDownRectF, 0, 360, false, circlePaint);
        // 绘制白色圆环弧
        circlePaint.setColor(circleColor);
        // Canvas angles run clockwise from three o'clock, so 270 is the top; with a sweep of -180
        // the arc covers the left half, from the top to the bottom.
        canvas.drawArc(countDownRectF, 270, sweepAngle, false, circlePaint);
        canvas.restore();
    }

    /**
     * draw dislike
     */
    private void drawDislike(Canvas canvas) {
        canvas.save();
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // Rotating by 45 and then by -90 leaves the second copy at -45, perpendicular to the
        // first; restore undoes both rotations.
        canvas.rotate(45f, centerWidth, centerHeight);
        canvas.drawLines(linePoint, linePaint);
        canvas.rotate(-90f, centerWidth, centerHeight);
        canvas.drawLines(linePoint, linePaint);
        canvas.restore();
    }

    private void init() {
        bottomColor = Color.parseColor("#4DFFFFFF");
        circleColor = Color.parseColor("#CCFFFFFF");
        countDownRectF = new RectF();
        strokeWidth = DimenUtils.dpToPx(2);
        sweepAngle = -360;

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(circleColor);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(strokeWidth);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cross is drawn before the ring, so the ring's strokes cover it wherever they
        // overlap.
        drawDislike(canvas);
        drawCircle(canvas);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 获取 View 的宽高
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        centerWidth = width / 2;
        centerHeight = height / 2;

        // 确定矩形的位置
        countDownRectF.set(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2);
        // The segment is built only here. For a height of 100 it runs from y 25 to y 75 at the
        // horizontal centre.
        linePoint = new float[4];
        linePoint[0] = centerWidth;
        linePoint[1] = centerHeight - height / 4;
        linePoint[2] = centerWidth;
        linePoint[3] = centerHeight + height / 4;

    }

    public void pause() {
        if (countDownAnimator != null && countDownAnimator.isRunning()) {
            countDownAnimator.pause();
        }
    }

    public void restartCountDown() {
        if (countDownAnimator != null) {
            countDownAnimator.pause();
            countDownAnimator = null;
        }

        // Over 12000 ms sweepAngle rises from -360 to 0, so the bright arc shrinks back toward the
        // top.
        countDownAnimator = ValueAnimator.ofInt(-360, 0);
        countDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                sweepAngle = value;
                postInvalidate();
            }
        });
        countDownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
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
            countDownAnimator.pause();
            countDownAnimator = null;
        }
        // Shows the full ring again, whatever angle the countdown had reached.
        sweepAngle = -360;
        postInvalidate();
    }

    public interface CountDownListener {
        void onCountDownFinished();

    }
}
