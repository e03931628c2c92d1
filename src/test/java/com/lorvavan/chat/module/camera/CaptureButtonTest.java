/*
 * Drives CaptureButton with synthetic touch events and records, in order, the click, record and
 * zoom callbacks it makes. Advancing the main looper's clock past the long-press timeout turns a
 * press into a hold; a press released before that is a click.
 */
package com.lorvavan.chat.module.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The camera's shutter: a tap takes a photo (a click), a hold records, sliding up meanwhile zooms. */
@RunWith(RobolectricTestRunner.class)
public class CaptureButtonTest {
    /**
     * One log for both the click listener and the capture listener, so the order across the two is
     * kept.
     */
    private final List<String> calls = new ArrayList<>();
    private final CaptureButton button;

    public CaptureButtonTest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A new activity and button are built for each test, since JUnit creates a fresh instance
        // per test method.
        button = new CaptureButton(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(button, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        button.setOnClickListener(v -> calls.add("click"));
        button.setCaptureButtonListener(new CaptureButton.Listener() {
            public void onStartRecord() {
                calls.add("start");
            }

            public void onEndRecord() {
                calls.add("end");
            }

            public void onZoom(float percentage) {
                calls.add("zoom " + percentage);
            }
        });
    }

    /**
     * Calls onTouchEvent directly at x 50, the middle of the 100-pixel-wide button, so no parent
     * dispatch is involved.
     */
    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
        event.setLocation(50, y);
        button.onTouchEvent(event);
    }

    /**
     * Runs the main looper 10 ms past the long-press timeout, so any posted long-press check
     * fires.
     */
    private static void hold() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 10));
    }

    @Test
    public void aTapClicksAndAHoldRecordsAndZoomsUntilLetGo() {
        touch(MotionEvent.ACTION_DOWN, 80);
        touch(MotionEvent.ACTION_UP, 80);
        // Waiting after the release starts no recording, so a release before the timeout leaves
        // only the click.
        hold();
        assertEquals(List.of("click"), calls);

        calls.clear();
        touch(MotionEvent.ACTION_DOWN, 80);
        hold();
        // Sliding 40 pixels up from the press at 80 gives 0.5; going far past the top to -400
        // gives 1.0, so the zoom is capped at 1.
        touch(MotionEvent.ACTION_MOVE, 40);
        touch(MotionEvent.ACTION_MOVE, -400);
        touch(MotionEvent.ACTION_UP, -400);
        assertEquals(List.of("start", "zoom 0.5", "zoom 1.0", "end"), calls);
    }

    @Test
    public void withoutLongPressAHoldIsOnlyAClick() {
        // With long press off, holding past the timeout starts no recording, and the release still
        // clicks.
        button.setSupportLongPress(false);
        touch(MotionEvent.ACTION_DOWN, 80);
        hold();
        touch(MotionEvent.ACTION_UP, 80);
        assertEquals(List.of("click"), calls);
    }
}
