/*
 * Turns touches into either a click or a hold-to-record gesture. A down posts the startRecord
 * runnable after the system long-press timeout, and an up or cancel removes it through endRecord.
 * The shared recording flag then decides whether the release was a click or the end of a
 * recording. While recording, moves report a zoom share to the listener, and onDraw paints the
 * inner disc from the same flag.
 */
package com.lorvavan.chat.module.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The camera's shutter: a tap is a click (a photo); where long presses are supported, holding it
 * records a video until it is let go, and sliding up meanwhile zooms, as the share of the way to
 * the top of the screen.
 */
public class CaptureButton extends View {

    public interface Listener {
        void onStartRecord();

        void onEndRecord();

        void onZoom(float percentage);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean supportLongPress = true;
    private Listener listener;
    private boolean recording;
    private float downY;
    private float downScreenY;
    /**
     * Runs only if the press outlasts the long-press timeout; endRecord removes it first, so a
     * quick tap never sets recording.
     */
    private final Runnable startRecord = () -> {
        recording = true;
        invalidate();
        if (listener != null) {
            listener.onStartRecord();
        }
    };

    public CaptureButton(Context context) {
        this(context, null);
    }

    public CaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /**
     * When false, a down posts nothing, so every release counts as a click.
     */
    public void setSupportLongPress(boolean supportLongPress) {
        this.supportLongPress = supportLongPress;
    }

    public void setCaptureButtonListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed while the button is disabled.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // The raw Y is the press's distance from the top of the screen, and it is the full
                // travel that maps to a zoom of 1.
                downScreenY = event.getRawY();
                if (supportLongPress) {
                    postDelayed(startRecord, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // The downScreenY > 0 check keeps the division below defined; a press at the very
                // top edge gives no zoom.
                if (recording && listener != null && downScreenY > 0) {
                    // The rise is measured in view coordinates from the down point. Pressed 800 px
                    // below the screen top and moved 200 px up, it gives 200 / 800 = 0.25. Moving
                    // below the start gives a negative rise, clamped to 0, and rises past the top
                    // clamp to 1.
                    float rise = downY - event.getY();
                    listener.onZoom(Math.max(0f, Math.min(1f, rise / downScreenY)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A release that ended a recording is not also reported as a click.
                if (!endRecord()) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel stops a recording but never clicks.
                endRecord();
                return true;
            default:
                return true;
        }
    }

    /** Ends a press; tells whether it was recording. */
    private boolean endRecord() {
        // Removing the pending runnable first stops a recording from starting after the finger is
        // already up.
        removeCallbacks(startRecord);
        if (!recording) {
            return false;
        }
        recording = false;
        invalidate();
        if (listener != null) {
            listener.onEndRecord();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        // The white outer disc stays as a ring, the inner disc has 80% of the radius, and it turns
        // red while recording.
        paint.setColor(recording ? Color.RED : Color.LTGRAY);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * 0.8f, paint);
    }
}
