package com.lorvavan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import co.chatsdk.core.dao.DaoCore;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.parau.videochat.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.session.SessionManager;
import app.thread.model.ThreadItem;
import farside.StandInAnchor;
import multitype.MultiTypeAdapter;

/** The chat's jobs, from the program's start: the conversations of the messages tab, a chat opened from them, texts both ways. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends AppFlow {
    private ActivityController<HomeActivity> home;
    private StandInAnchor amara;

    /** A guest at home, an anchor's text sent to the guest, and the messages tab shown with that conversation in its list. */
    private RecyclerView greetedConversations() throws Exception {
        home = guestHome();
        amara = chat.anchor("anchor2001@" + BackendServer.DOMAIN);
        amara.send(SessionManager.getCurrentJid(), 0, new JSONObject().put("text", "Hello there"));
        return conversationsShowing(home, "Amara");
    }

    /** Opens the anchor's chat from its conversation row; the chat screen once its footer is up. */
    private Activity openChat(RecyclerView list) throws Exception {
        rowShowing(list, "Amara").performClick();
        Activity screen = follow(home, MessageChatActivity.class).get();
        idleUntil(() -> screen.findViewById(R.id.input_edit) != null);
        return screen;
    }

    /** Whether some text view under the view reads the text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the list holds a conversation with the jid. */
    private static boolean listed(RecyclerView list, String jid) {
        return ((MultiTypeAdapter) list.getAdapter()).items.stream()
                .anyMatch(item -> item instanceof ThreadItem && jid.equals(((ThreadItem) item).jid));
    }

    private boolean farSideGot(String text) {
        synchronized (chat.received) {
            return chat.received.stream().anyMatch(xml -> xml.contains(text) && xml.contains(amara.jid));
        }
    }

    @Test
    public void aTextSentInAChatOpenedFromTheConversationsReachesTheFarSide() throws Exception {
        Activity screen = openChat(greetedConversations());
        ((EditText) screen.findViewById(R.id.input_edit)).setText("Hi Amara");
        screen.findViewById(R.id.send).performClick();

        idleUntil(() -> farSideGot("Hi Amara"));
        assertTrue(farSideGot("Hi Amara"));
    }

    @Test
    public void aTextFromTheFarSideIsCountedUnreadInTheListAndShownInTheOpenChat() throws Exception {
        RecyclerView list = greetedConversations();
        TextView unread = rowShowing(list, "Amara").findViewById(R.id.tv_unread);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());

        Activity screen = openChat(list);
        amara.send(SessionManager.getCurrentJid(), 0, new JSONObject().put("text", "Are you free tonight?"));
        View messages = screen.findViewById(R.id.message_list);
        idleUntil(() -> shows(messages, "Are you free tonight?"));
        assertTrue(shows(messages, "Hello there"));
        assertTrue(shows(messages, "Are you free tonight?"));
    }

    @Test
    public void aConversationDeletedFromItsRowsPopupLeavesTheList() throws Exception {
        RecyclerView list = greetedConversations();
        rowShowing(list, "Amara").performLongClick();
        shadowOf(app).getLatestPopupWindow().getContentView().performClick();

        idleUntil(() -> !listed(list, amara.jid));
        assertFalse(listed(list, amara.jid));
        assertEquals(0, DaoCore.daoSession.getMessageDao().count());
    }

    @Test
    public void aStickerTappedInTheChatsStickerPanelReachesTheFarSide() throws Exception {
        backend.addEmojiCategory(7, "Faces", "wink");
        Activity screen = openChat(greetedConversations());
        screen.findViewById(R.id.sticker).performClick();
        ViewGroup panel = screen.findViewById(R.id.sticker_panel);
        RecyclerView stickers = (RecyclerView) panel.getChildAt(1);
        idleUntil(() -> panel.isShown() && stickers.getChildCount() > 0);
        stickers.getChildAt(0).performClick();

        idleUntil(() -> farSideGot("wink"));
        synchronized (chat.received) {
            assertTrue(chat.received.stream().anyMatch(xml -> xml.contains("wink") && xml.matches("(?s).*<chat-sdk[^>]* type=['\"]6['\"].*")));
        }
    }
}
