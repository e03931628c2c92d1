/*
 * Each widget is put into a 400 by 100 slot of one activity, and time moves on by idling the main
 * looper's clock, so timers and posted work run at set points. The tests cover TypingTextView
 * revealing text one character per CHAR_INTERVAL and AvatarSwitchView changing its drawable per
 * SWITCH_INTERVAL only while started. They also cover SearchEditText's end clear icon,
 * CityFlowView's deduplicated tags, and NoticeView's response to connectivity broadcasts.
 */
package com.lorvavan.chat.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The rules of the match tab's typing text and avatars, the pickers' search box and city tags, and the home screen's notice. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverAndPickerWidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Idling after setContentView runs the pending layout, so sizes such as the search box's width
     * are known before the test touches the view.
     */
    private <V extends View> V shown(V view) {
        LinearLayout root = new LinearLayout(activity);
        root.addView(view, new LinearLayout.LayoutParams(400, 100));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Moves the paused main looper's clock on and runs everything due within that time.
     */
    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void typingShowsTheTextCharacterByCharacterAndNewContentStartsOver() {
        TypingTextView typing = shown(new TypingTextView(activity));
        typing.setContent("hey");
        // Two intervals reveal two characters of "hey".
        pass(TypingTextView.CHAR_INTERVAL * 2);
        assertEquals("he", typing.getText().toString());
        typing.setContent("ok");
        // New content clears the text at once rather than waiting for the next tick.
        assertEquals("", typing.getText().toString());
        pass(TypingTextView.CHAR_INTERVAL * 10);
        assertEquals("ok", typing.getText().toString());

        typing.setContent("later");
        pass(TypingTextView.CHAR_INTERVAL);
        // After release no further characters appear, so the text stays at the one already shown.
        typing.release();
        pass(TypingTextView.CHAR_INTERVAL * 10);
        assertEquals("l", typing.getText().toString());
    }

    @Test
    public void avatarsTurnOverOnlyBetweenStartAndStop() {
        AvatarSwitchView avatars = shown(new AvatarSwitchView(activity));
        // The resource id a drawable was made from identifies which avatar is shown.
        int first = shadowOf(avatars.getDrawable()).getCreatedFromResId();
        // Before startSwitch, the avatar stays the same however much time passes.
        pass(AvatarSwitchView.SWITCH_INTERVAL * 2);
        assertEquals(first, shadowOf(avatars.getDrawable()).getCreatedFromResId());

        avatars.startSwitch();
        pass(AvatarSwitchView.SWITCH_INTERVAL);
        int next = shadowOf(avatars.getDrawable()).getCreatedFromResId();
        assertNotEquals(first, next);
        avatars.stopSwitch();
        pass(AvatarSwitchView.SWITCH_INTERVAL * 2);
        assertEquals(next, shadowOf(avatars.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theClearIconShowsWithTextAndATapOnItEmptiesTheBox() {
        SearchEditText search = shown(new SearchEditText(activity));
        // Index 2 of the relative compound drawables is the end icon, which is absent while the
        // box is empty.
        assertNull(search.getCompoundDrawablesRelative()[2]);
        search.setText("Par");
        // setDrawable is called by hand after setText, so the test does not rely on a text watcher
        // to show the icon.
        search.setDrawable();
        assertNotNull(search.getCompoundDrawablesRelative()[2]);

        long now = SystemClock.uptimeMillis();
        // A release at x 10, far from the icon, leaves the text alone; one 2 pixels from the right
        // edge, over the icon, clears it.
        search.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 50, 0));
        assertEquals("Par", search.getText().toString());
        search.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, search.getWidth() - 2, 50, 0));
        assertEquals("", search.getText().toString());
    }

    @Test
    public void aCityIsPickedOnceAndItsTagDropsIt() {
        CityFlowView cities = shown(new CityFlowView(activity));
        cities.addCity("Lima");
        cities.addCity("Cusco");
        // Adding Lima again changes nothing, and the first order is kept.
        cities.addCity("Lima");
        assertEquals(Arrays.asList("Lima", "Cusco"), cities.getCities());

        // Tapping the first tag removes both its city and its view.
        cities.getChildAt(0).performClick();
        assertEquals(Arrays.asList("Cusco"), cities.getCities());
        assertEquals(1, cities.getChildCount());
    }

    @Test
    public void theNoNetworkNoticeFollowsConnectivityUntilUnregistered() {
        Context context = ApplicationProvider.getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NoticeView notice = shown(new NoticeView(activity));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // checkNeedShow reads the active network the shadow returns and shows the notice while it
        // is disconnected.
        notice.checkNeedShow();
        assertEquals(View.VISIBLE, notice.getVisibility());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast makes the registered receiver check again; idling the looper delivers it.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, notice.getVisibility());

        notice.removeRegister();
        shadowOf(manager).setActiveNetworkInfo(null);
        // After removeRegister, a broadcast with no network at all leaves the notice hidden, which
        // shows the receiver is gone.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, notice.getVisibility());
    }
}
