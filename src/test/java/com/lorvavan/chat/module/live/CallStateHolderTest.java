/*
 * Checks that CallStateHolder delivers a state set on a background thread to an observer on the
 * main looper, and keeps that state as the current one.
 */
package com.lorvavan.chat.module.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The call phase set from the signalling thread reaches the screens on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class CallStateHolderTest {

    @Test
    public void aPhaseSetOffTheMainThreadReachesObserversOnIt() throws Exception {
        CallStateHolder holder = new CallStateHolder();
        List<String> seen = new ArrayList<>();
        // Each entry records the state and whether it arrived on the main looper.
        holder.observeForever(state -> seen.add(state + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " elsewhere")));
        holder.setCallState(CallState.NORMAL);

        // join makes sure the set has happened; idling the main looper then runs whatever it
        // posted.
        Thread signalling = new Thread(() -> holder.setMode(CallState.RING));
        signalling.start();
        signalling.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[NORMAL on main, RING on main]", seen.toString());
        assertEquals(CallState.RING, holder.getState());
    }
}
