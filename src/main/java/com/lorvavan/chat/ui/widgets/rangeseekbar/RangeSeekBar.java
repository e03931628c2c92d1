/*
 * Draws a light gray track, the chosen stretch in the range_seek_bar_progress colour, and a white,
 * shadowed thumb at each end, mapping between values and x positions linearly over the track.
 * setValue sets both values from code, while a drag moves one thumb at a time and rounds to whole
 * values. Both paths clamp a new value against the other thumb and report each change to the
 * listener, flagged as from the user or not.
 */
package com.lorvavan.chat.ui.widgets.rangeseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.parau.videochat.R;

/**
 * A horizontal bar with two thumbs that pick a range of whole values between rsb_min and rsb_max.
 * A touch takes the nearer thumb, which then follows the finger without passing the other one.
 */
public class RangeSeekBar extends View {

    /**
     * Bar bounds from the rsb_min and rsb_max attributes, 0 and 100 when unset.
     */
    private final float minValue;
    private final float maxValue;
    /**
     * Current thumb values; they start at the two ends of the bar.
     */
    private float leftValue;
    private float rightValue;
    /**
     * Which thumb the current touch moves, chosen on ACTION_DOWN and kept until the gesture ends.
     */
    private boolean draggingLeft;
    private OnRangeChangedListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twelve density-independent pixels; the track and range lines are a third of this thick, and
     * the view's height and the track's insets come from it.
     */
    private final float thumbRadius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        minValue = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0);
        maxValue = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        a.recycle();
        leftValue = minValue;
        rightValue = maxValue;
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(thumbRadius / 3);
        rangePaint.setColor(getResources().getColor(R.color.range_seek_bar_progress));
        rangePaint.setStrokeWidth(thumbRadius / 3);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(thumbRadius / 4, 0, 0, Color.GRAY);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets both values (kept within the bar's range, left not above right) and tells the listener. */
    public void setValue(float left, float right) {
        // Right is clamped against the already clamped left, so crossed input meets at left: on a
        // 0 to 100 bar, setValue(80, 20) gives 80 and 80, and setValue(-5, 200) gives 0 and 100.
        leftValue = Math.max(minValue, Math.min(left, maxValue));
        rightValue = Math.max(leftValue, Math.min(right, maxValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three thumb radii give the two-radius thumb half a radius of room above and below, which
        // its shadow draws into.
        int height = (int) (thumbRadius * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackStart() {
        // Inset by a thumb radius so a thumb at either end is drawn wholly inside the padding.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // At least 1, so valueAt never divides by zero before the view has a width.
        return Math.max(1, getWidth() - getPaddingRight() - thumbRadius - trackStart());
    }

    private float xOf(float value) {
        // Example: on a 0 to 100 bar with trackStart 36 and trackWidth 600, value 25 sits at 36 +
        // 0.25 × 600 = 186.
        return trackStart() + (value - minValue) / (maxValue - minValue) * trackWidth();
    }

    private float valueAt(float x) {
        float fraction = Math.max(0, Math.min(1, (x - trackStart()) / trackWidth()));
        // Past either end of the track the fraction is clamped; with the numbers above, x = 190
        // gives a fraction of about 0.257, so 25.7, which rounds to 26.
        return Math.round(minValue + fraction * (maxValue - minValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(trackStart(), y, trackStart() + trackWidth(), y, trackPaint);
        canvas.drawLine(xOf(leftValue), y, xOf(rightValue), y, rangePaint);
        canvas.drawCircle(xOf(leftValue), y, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(rightValue), y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so it takes no gesture and the listener hears nothing.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - xOf(leftValue));
                float toRight = Math.abs(x - xOf(rightValue));
                // Thumbs on one spot: the left one moves left, the right one right.
                draggingLeft = toLeft < toRight || (toLeft == toRight && x < xOf(leftValue));
                // Keeps a scrolling parent from taking over the drag once it has started.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                // Moving on the down event lets a tap jump the nearer thumb straight to the
                // touched spot.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift point is applied before the stop call, so the listener's last range
                // matches where the finger left.
                moveThumb(x);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = valueAt(x);
        // The moving thumb stops at the other one rather than passing it, and the other keeps its
        // value; an unchanged pair then returns early with no redraw or listener call.
        float left = draggingLeft ? Math.min(value, rightValue) : leftValue;
        float right = draggingLeft ? rightValue : Math.max(value, leftValue);
        if (left == leftValue && right == rightValue) {
            return;
        }
        leftValue = left;
        rightValue = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
