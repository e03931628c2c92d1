/*
 * Exercises two chat list views directly. SendStateView shows a progress child or a failure child
 * for a message's status, hides itself on success, and passes a tap on the failure child to
 * onResend with that message; a translation failure also shows the failure child.
 * MessageChatRecycleView reports dispatched touches to its touch event listener. While dispatch is
 * disallowed, it keeps a gesture from reaching its own on-touch listener.
 */
package com.lorvavan.chat.module.chat.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.chat.action.MessageActionListener;
import app.main.core.module.chat.history.binder.message.CallEvent;
import app.main.core.module.chat.history.binder.message.model.TranslationState;
import app.message.MessageStatus;

/** The chat list's views: a row's send state resends on a tap once failed; the list hands touches on. */
@RunWith(RobolectricTestRunner.class)
public class ChatListViewsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void sendStateShowsProgressThenAFailureThatResendsOnATap() {
        SendStateView view = new SendStateView(context);
        // The test relies on the child order: index 0 is the progress view and index 1 the failure
        // view.
        View progress = ((ViewGroup) view).getChildAt(0);
        View failed = ((ViewGroup) view).getChildAt(1);
        List<CallEvent> resent = new ArrayList<>();
        // Only onResend records anything; taps and long presses are not under test here.
        MessageActionListener listener = new MessageActionListener() {
            @Override
            public void onResend(CallEvent message) {
                resent.add(message);
            }

            @Override
            public void onClick(CallEvent message, View v) {
            }

            @Override
            public void onLongClick(CallEvent message, View v) {
            }
        };
        CallEvent message = new CallEvent();

        message.status = MessageStatus.Sending;
        view.updateMessageState(message, listener);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, failed.getVisibility());

        message.status = MessageStatus.SendFailed;
        view.updateMessageState(message, listener);
        assertEquals(View.GONE, progress.getVisibility());
        // The tap is routed to onResend with the very same CallEvent, which is checked by identity
        // below.
        failed.performClick();
        assertEquals(1, resent.size());
        assertSame(message, resent.get(0));

        message.status = MessageStatus.SendSuccess;
        view.updateMessageState(message, listener);
        // On success the whole view is gone, not only its children.
        assertEquals(View.GONE, view.getVisibility());

        // The translation overload takes no listener and brings the failure child back into view.
        view.updateMessageState(TranslationState.TranslateFailed);
        assertEquals(View.VISIBLE, failed.getVisibility());
    }

    @Test
    public void listTellsTouchesAndKeepsTheRowsOutOfTheGestureThatClosesTheKeyboard() {
        MessageChatRecycleView list = new MessageChatRecycleView(context);
        List<MotionEvent> told = new ArrayList<>();
        list.setTouchEventListener(told::add);
        List<Integer> reached = new ArrayList<>();
        // ArrayList.add returns true, so the && false makes the listener record the action while
        // still not consuming the event.
        list.setOnTouchListener((v, ev) -> reached.add(ev.getActionMasked()) && false);

        // With dispatch disallowed, a whole down-and-up gesture gives the touch event listener a
        // single report and never reaches the on-touch listener.
        list.setAllowDispatcher(false);
        list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN));
        list.dispatchTouchEvent(event(MotionEvent.ACTION_UP));
        assertEquals(1, told.size());
        assertEquals(0, reached.size());

        // The flag is not reset here, yet the next down is both reported and delivered, so the
        // block lasts a single gesture.
        list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN));
        assertEquals(2, told.size());
        assertEquals(1, reached.size());
    }

    /**
     * A single-pointer event at (1, 1), stamped with the current uptime.
     */
    private static MotionEvent event(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 1f, 1f, 0);
    }
}
