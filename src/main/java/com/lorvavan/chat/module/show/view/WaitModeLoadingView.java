/*
 * Draws a radar-style loading animation in a square as wide as the screen: three fixed rings, a
 * sweep-gradient disk rotated by radarAngle, and dots that grow and shrink on the rings.
 * startLoading runs two infinitely repeating animators together. The radar animator updates
 * radarAngle and posts a redraw, while the point animator only changes dot sizes, so dots are
 * repainted on the radar's redraws. Setting isOver makes every dot shrink without respawning and
 * stops new ones. stopLoading and detaching cancel the animators and clear the dots.
 */
package com.lorvavan.chat.module.show.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.lorvavan.chat.utility.DimenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WaitModeLoadingView extends FrameLayout {

    /**
     * Size at which a growing dot turns to shrinking.
     */
    private static final int MAX_POINT_RADIUS = 15;

    private static final String TAG = "Loading view";
    private AnimatorSet loadingAnimatorSet;
    private Interpolator linearInterpolator;
    private List<PointState> pointList;
    /**
     * Centre on both axes; onMeasure keeps the view screen-wide so this matches the drawn area.
     */
    private int half;

    private Paint linePaint, circlePaint1, circlePaint2, radarPaint, pointPaint;
    private float radarAngle = 0;
    private int[] radiuses;
    private int white4d = Color.parseColor("#4DFFFFFF");
    private int white26 = Color.parseColor("#26FFFFFF");
    private int white9a = Color.parseColor("#9AFFFFFF");

    /**
     * Cap on dots in the list; dots respawn in place rather than being removed.
     */
    private static final int MAX_POINT_COUNT = 8;
    private Random random = new Random();
    private int screenWidth;
    /**
     * When true, no dots are added or respawned and all existing dots shrink away; startLoading
     * clears it.
     */
    public boolean isOver = false;

    public WaitModeLoadingView(Context context) {
        super(context);
        init(null, 0);
    }

    public WaitModeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public WaitModeLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        screenWidth = DimenUtils.getScreenWidth();

        half = screenWidth / 2;
        // Rings at 30, 50 and 70 percent of half; a 1080 px screen gives 162, 270 and 378.
        radiuses = new int[]{half * 3 / 10, half * 5 / 10, half * 7 / 10};

        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);

        linearInterpolator = new LinearInterpolator();
        pointList = new ArrayList<>();

        radarPaint = new Paint();
        radarPaint.setStrokeWidth(4);
        radarPaint.setColor(white4d);
        radarPaint.setAntiAlias(true);
        radarPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        linePaint = new Paint();
        linePaint.setColor(white9a);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(4);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(0xFFFFFFFF);
        pointPaint.setStyle(Paint.Style.FILL);

        circlePaint1 = new Paint();
        circlePaint1.setAntiAlias(true);
        circlePaint1.setStyle(Paint.Style.STROKE);
        circlePaint1.setStrokeWidth(5);
        circlePaint1.setColor(white4d);

        // Transparent at 0 degrees rising to white9a at a full turn, so the filled disk is a
        // fading fan whose bright edge follows radarAngle.
        SweepGradient shader = new SweepGradient(half,
                half, new int[]{0x00000000, white9a}, new float[]{0, 1.0f});
        radarPaint.setShader(shader);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the measured size with the screen width on both sides, ignoring the parent's
        // specs.
        setMeasuredDimension(screenWidth, screenWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawCircle(canvas);
        drawRadar(canvas);
        drawPoint(canvas);
    }

    private PointState createPoint() {
        PointState point = new PointState();
        // Picks one of the three rings and an angle from 0 to 358 degrees.
        point.radius = radiuses[random.nextInt(3)];
        point.angle = (int) (Math.random() * 359);
        return point;
    }

    private void drawCircle(Canvas canvas) {
        canvas.save();

        canvas.drawCircle(half, half, radiuses[0], circlePaint1);
        canvas.drawCircle(half, half, radiuses[1], circlePaint1);
        canvas.drawCircle(half, half, radiuses[2], circlePaint1);

        canvas.restore();
    }

    private void drawPoint(Canvas canvas) {
        for (PointState pointState : pointList) {
            // Dots at size 0 or below are waiting to respawn and are not drawn.
            if (pointState.size > 0) {
                canvas.save();
                canvas.rotate(pointState.angle, half, half);

                // Places the dot on the top-left diagonal at distance radius from the centre
                // before rotation; radius 270 with half 540 gives (int)(540 - 190.9) = 349.
                int pointPos = (int) (half - pointState.radius / Math.sqrt(2));
                canvas.drawCircle(pointPos, pointPos, pointState.size, pointPaint);
                canvas.restore();
            }
        }
    }

    private void drawRadar(Canvas canvas) {
        // 扇形
        canvas.save();
        canvas.rotate(radarAngle, half, half);
        canvas.drawCircle(half, half, radiuses[2], radarPaint);
        canvas.restore();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoading();
        removeAllViews();
        // A fresh list drops all dot state before any later startLoading.
        pointList = new ArrayList<>();
    }


    /**
     * start loading
     */
    public void startLoading() {
        // Cancels a running set first so only one set drives radarAngle and the dots.
        if (loadingAnimatorSet != null) {
            loadingAnimatorSet.cancel();
            loadingAnimatorSet = null;
        }

        radarAngle = 0;
        isOver = false;

        if (getChildCount() > 0) {
            removeAllViews();
        }

        loadingAnimatorSet = new AnimatorSet();
        // Both animators repeat forever, so the set ends only through cancel.
        loadingAnimatorSet.playTogether(pointAnimator(), radarAnimator());
        loadingAnimatorSet.setInterpolator(linearInterpolator);
        loadingAnimatorSet.start();
    }

    private Animator radarAnimator() {
        // One full turn every 2000 ms; postInvalidate also repaints the dots.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 359);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float angle = (float) animation.getAnimatedValue();
                radarAngle = angle;
                postInvalidate();
            }
        });
        animator.setInterpolator(linearInterpolator);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2000);

        return animator;
    }

    private Animator pointAnimator() {
        // Serves as a per-frame tick: each update advances the dots once.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Failures are printed so the animator keeps running.
                try {
                    updatePoint();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        animator.setInterpolator(linearInterpolator);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(3000);

        return animator;
    }

    /**
     * Each dot grows by dx; at MAX_POINT_RADIUS or when isOver, dx turns negative. Below size 0 a
     * dot respawns with 30 percent chance per frame on a new ring and angle, else it stays hidden
     * and keeps shrinking.
     */
    private void updatePoint() {
        addPoint();

        for (PointState point : pointList) {
            point.size = point.size + point.dx;
            if (point.size >= MAX_POINT_RADIUS || isOver) {
                point.dx = -Math.abs(point.dx);
            } else if (point.size < 0) {

                if (!isOver && Math.random() > 0.7) {
                    point.size = 0;
                    point.radius = radiuses[random.nextInt(3)];
                    point.angle = (int) (Math.random() * 359);
                    point.dx = Math.abs(point.dx);
                }
            }
        }
    }

    private void addPoint() {
        if (isOver) {
            return;
        }

        // About a 10 percent chance per frame to add a dot until there are MAX_POINT_COUNT.
        if (Math.random() > 0.9 && pointList.size() < MAX_POINT_COUNT) {
            PointState point = createPoint();
            pointList.add(point);
        }
    }

    /**
     * stop loading
     */
    public void stopLoading() {
        if (loadingAnimatorSet != null) {
            loadingAnimatorSet.cancel();
            loadingAnimatorSet = null;
        }

        resetLoading();
    }

    /**
     * reset loading to first state
     */
    private void resetLoading() {
        radarAngle = 0;

        // Skips clearing when there is no point list.
        if (pointList != null) {
            pointList.clear();
        }
    }

}
