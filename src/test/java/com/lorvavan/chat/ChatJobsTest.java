/*
 * Robolectric tests that drive the chat from a guest's home, where a text from an anchor puts its
 * conversation in the messages tab, and each test then opens, reads or acts on that conversation
 * through the app's own views. greetedConversations sets the home and anchor fields that openChat,
 * farSideGot and farSideFetches read, so it has to run first in every test that uses them.
 * Outgoing traffic is checked against the chat server's received stanzas, read under that list's
 * lock. Incoming traffic is made by the anchor object sending to the session's current jid.
 */
package com.lorvavan.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.xmpp.XMPPManager;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.module.display.DisplayPictureActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.live.fragment.AnchorVideoFragment;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.module.mine.VideoActivity;
import com.parau.videochat.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.chat.history.binder.MessageAdapter;
import app.chat.message.UserSession;
import app.chat.message.content.MessageContentFragment;
import app.chat.message.content.UnlockMessageDialog;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.reply.AddReplyDialog;
import app.reply.EditReplyDialog;
import app.reply.IceBreakUtils;
import app.session.SessionManager;
import app.thread.model.ThreadItem;
import farside.ChatServer;
import farside.StandInAnchor;
import multitype.MultiTypeAdapter;

/** The chat's jobs, from the program's start: the conversations of the messages tab, a chat opened from them, texts both ways. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends AppFlow {
    /** Amara's message price in coins (stubs/backend/anchors.tsv). */
    private static final int AMARAS_PRICE = 5;
    /**
     * Set by greetedConversations, or directly by a test, before openChat runs, because openChat
     * follows the chat activity started from this home.
     */
    private ActivityController<HomeActivity> home;
    /**
     * The anchor whose messages start the conversation. farSideGot matches stanzas against its
     * jid, so it must be assigned before that check. A test that replaces the chat server assigns
     * it again from the new server.
     */
    private StandInAnchor amara;

    /** A guest at home, an anchor's text sent to the guest, and the messages tab shown with that conversation in its list. */
    private RecyclerView greetedConversations() throws Exception {
        // Comes first because the anchor's text is addressed to SessionManager.getCurrentJid(),
        // which is read only after the guest's home is up.
        home = guestHome();
        amara = chat.anchor("anchor2001@" + BackendServer.DOMAIN);
        // Message type 0 with a JSON body holding the text. This single message is why the unread
        // badge in the unread test is expected to read 1.
        amara.send(SessionManager.getCurrentJid(), 0, new JSONObject().put("text", "Hello there"));
        // Returns the messages tab's list once a row there shows the anchor's name.
        return conversationsShowing(home, "Amara");
    }

    /** Opens the anchor's chat from its conversation row; the chat screen once its footer is up. */
    private Activity openChat(RecyclerView list) throws Exception {
        // The row is found by its displayed name rather than by jid, so the click lands on what a
        // user would tap.
        rowShowing(list, "Amara").performClick();
        Activity screen = follow(home, MessageChatActivity.class).get();
        // The input is only looked up once it exists, because the chat's footer is built after the
        // activity starts. Callers then use input_edit and send without waiting again.
        idleUntil(() -> screen.findViewById(R.id.input_edit) != null);
        return screen;
    }

    /** Whether some text view under the view reads the text. */
    private static boolean shows(View view, String text) {
        // A match needs the exact text and isShown together, so a text view that holds the text
        // but is hidden, or sits under a hidden parent, does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        // Depth-first search over the children in order, returning at the first shown match.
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
        // Reads the adapter's items rather than the drawn rows, so a conversation counts even when
        // it is scrolled off screen. Items that are not ThreadItem are skipped.
        return ((MultiTypeAdapter) list.getAdapter()).items.stream()
                .anyMatch(item -> item instanceof ThreadItem && jid.equals(((ThreadItem) item).jid));
    }

    /**
     * True once any stanza received by the chat server contains both the text and the anchor's
     * jid. The check runs under the received list's lock.
     */
    private boolean farSideGot(String text) {
        synchronized (chat.received) {
            return chat.received.stream().anyMatch(xml -> xml.contains(text) && xml.contains(amara.jid));
        }
    }

    @Test
    public void aTextSentInAChatOpenedFromTheConversationsReachesTheFarSide() throws Exception {
        // Only the server side is checked, by matching the text together with the recipient
        // anchor's jid.
        Activity screen = openChat(greetedConversations());
        ((EditText) screen.findViewById(R.id.input_edit)).setText("Hi Amara");
        screen.findViewById(R.id.send).performClick();

        idleUntil(() -> farSideGot("Hi Amara"));
        assertTrue(farSideGot("Hi Amara"));
    }

    @Test
    public void aTextFromTheFarSideIsCountedUnreadInTheListAndShownInTheOpenChat() throws Exception {
        RecyclerView list = greetedConversations();
        // The badge is read before the chat is opened, while the single greeting is still unread.
        TextView unread = rowShowing(list, "Amara").findViewById(R.id.tv_unread);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());

        Activity screen = openChat(list);
        // Sent after the chat is open, so this text has to reach the screen live rather than from
        // history. The wait below needs both the earlier greeting and this text to be shown.
        amara.send(SessionManager.getCurrentJid(), 0, new JSONObject().put("text", "Are you free tonight?"));
        View messages = screen.findViewById(R.id.recycle_view);
        idleUntil(() -> shows(messages, "Hello there") && shows(messages, "Are you free tonight?"));
        assertTrue(shows(messages, "Hello there"));
        assertTrue(shows(messages, "Are you free tonight?"));
    }

    @Test
    public void aConversationDeletedFromItsRowsPopupLeavesTheList() throws Exception {
        RecyclerView list = greetedConversations();
        // The long click opens the row's popup. A click on the popup's content view is taken as
        // the delete action.
        rowShowing(list, "Amara").performLongClick();
        shadowOf(app).getLatestPopupWindow().getContentView().performClick();

        idleUntil(() -> !listed(list, amara.jid));
        assertFalse(listed(list, amara.jid));
        // The message table has to be empty too, so deleting removes the stored messages and not
        // only the row.
        assertEquals(0, DaoCore.daoSession.getMessageDao().count());
    }

    /** The keyboard a device shows on the chat's input and closes (Robolectric has none): it sizes the panels' room. */
    private static void keyboardShowsAndCloses(Activity screen) {
        // Only MessageContentFragment instances get the calls. Each reports a keyboard a third of
        // the screen high as open and then as closed. For example, on a 1920-pixel-high screen the
        // reported height is 640 by integer division.
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageContentFragment) {
                ((MessageContentFragment) fragment).onKeyboardChanged(true, UIHelper.getScreenHeight() / 3);
                ((MessageContentFragment) fragment).onKeyboardChanged(false, 0);
            }
        }
    }

    @Test
    public void aStickerTappedInTheChatsStickerPanelReachesTheFarSide() throws Exception {
        // The emoji category is added before the chat opens, so the sticker panel has a sticker to
        // list when it loads.
        backend.addEmojiCategory(7, "Faces", "wink");
        Activity screen = openChat(greetedConversations());
        // The sticker panel relies on the keyboard height this records, so it runs before the
        // sticker button is tapped.
        keyboardShowsAndCloses(screen);
        screen.findViewById(R.id.sticker).performClick();
        ViewGroup panel = screen.findViewById(R.id.chat_sticker);
        // The panel's second child is cast to the sticker list, so a layout change that moves it
        // breaks this cast.
        RecyclerView stickers = (RecyclerView) panel.getChildAt(1);
        idleUntil(() -> panel.isShown() && stickers.getChildCount() > 0);
        stickers.getChildAt(0).performClick();

        idleUntil(() -> farSideGot("wink"));
        synchronized (chat.received) {
            // The stanza must contain the sticker's name and a chat-sdk element whose type
            // attribute is 6, in either quote style. (?s) lets .* run across line breaks in the
            // XML.
            assertTrue(chat.received.stream().anyMatch(xml -> xml.contains("wink") && xml.matches("(?s).*<chat-sdk[^>]* type=['\"]6['\"].*")));
        }
    }

    @Test
    public void theGiftPanelOpenedAsTheKeyboardClosesKeepsItsRoom() throws Exception {
        Activity screen = openChat(greetedConversations());
        // the footer's collapse, as the keyboard closed, is due in 200ms
        keyboardShowsAndCloses(screen);
        // Tapped right after the keyboard closes, while the footer's delayed collapse is still
        // pending.
        screen.findViewById(R.id.gift).performClick();
        // One second of looper time covers the 200ms collapse, so the panel is checked after the
        // collapse has happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the panel shows in the footer's room: its height less the top padding that collapses it
        View room = screen.findViewById(R.id.gift_sticker_content);
        assertTrue(screen.findViewById(R.id.chat_gift).isShown());
        // A panel whose height equals its top padding, for example 300 and 300, gives 0 here and
        // fails, which is the case where the collapse has taken its room.
        assertTrue(room.getLayoutParams().height - room.getPaddingTop() > 0);
    }

    /** Types the text in the chat's input and taps Send. */
    private static void send(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.input_edit)).setText(text);
        screen.findViewById(R.id.send).performClick();
    }

    @Test
    public void aTextThatFailsShowsItsMarkAndOneTapOnItSendsItOnce() throws Exception {
        Activity screen = openChat(greetedConversations());
        RecyclerView messages = screen.findViewById(R.id.recycle_view);
        // The port is kept so the replacement server listens where the app last connected.
        int port = chat.getPort();
        // With the server closed, the next send has nowhere to go and its row shows the failure
        // mark.
        chat.close();
        send(screen, "Still there?");
        idleUntil(() -> failedMark(messages) != null);
        assertTrue(shows(messages, "Still there?"));

        // the server back on its port: the app signs in again by itself
        chat = new ChatServer(BackendServer.DOMAIN, port);
        backend.useChatServer(chat);
        amara = chat.anchor("anchor2001@" + BackendServer.DOMAIN);
        // The failed row is tapped only after the XMPP session is authenticated again, so the
        // retry goes over a live session.
        idleUntil(() -> XMPPManager.shared().isAuthenticated());
        failedMark(messages).performClick();

        idleUntil(() -> farSideGot("Still there?") && failedMark(messages) == null);
        assertNull(failedMark(messages));
        synchronized (chat.received) {
            // Exactly one copy reaches the server and exactly one ChatTranslation row holds the
            // text, so the retry resends the failed row instead of adding another.
            assertEquals(1, chat.received.stream().filter(xml -> xml.contains("Still there?")).count());
        }
        assertEquals(1, ((MessageAdapter) messages.getAdapter()).items.stream().filter(item -> item instanceof ChatTranslation
                && "Still there?".equals(((ChatTranslation) item).text)).count());
    }

    /** The failure mark of a sent row under the view that shows, or null. */
    private static View failedMark(View view) {
        // The second child of a SendStateView is taken as the failure mark, and it counts only
        // while shown. A hidden mark makes this branch return null, and the parent's loop then
        // goes on to the next child.
        if (view instanceof SendStateView) {
            View mark = ((SendStateView) view).getChildAt(1);
            return mark.isShown() ? mark : null;
        }
        // The instanceof test in the loop condition also covers views that are not groups: they
        // end the loop at once and yield null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View mark = failedMark(((ViewGroup) view).getChildAt(i));
            if (mark != null) {
                return mark;
            }
        }
        return null;
    }

    @Test
    public void textsPastTheFreeOnesSpendCoinsThenTheCoinsNotEnoughDialogShows() throws Exception {
        Activity screen = openChat(greetedConversations());
        SessionManager session = SessionManager.getInstance();
        // The free-message allowance has to be loaded before the loop reads it.
        idleUntil(() -> session.getFreeMessages() > 0);
        // coins for one message at least: the app fetches the account the top-up left
        long before = session.getCoins();
        backend.addGems(SessionManager.getCurrentJid(), AMARAS_PRICE);
        // Waits for any change rather than a set value, because the starting balance is not fixed
        // here.
        idleUntil(() -> session.getCoins() != before);
        // Runs while a free message is left or the coins cover one more price. Each pass expects
        // either the free count to drop by 1 or the coins to drop by the price. Example: with 2
        // free and 10 coins, the passes see free 2 then 1 with coins kept at 10, then coins 10
        // then 5, so four texts go out and the loop ends at 0 and 0.
        for (int sent = 0; session.getFreeMessages() > 0 || session.getCoins() >= AMARAS_PRICE; sent++) {
            int free = session.getFreeMessages();
            long coins = session.getCoins();
            String text = "Text " + sent;
            send(screen, text);
            idleUntil(() -> farSideGot(text));
            // a free message while any are left, else Amara's price in coins
            assertEquals(free > 0 ? free - 1 : 0, session.getFreeMessages());
            assertEquals(free > 0 ? coins : coins - AMARAS_PRICE, session.getCoins());
        }
        // the backend took the same: a top-up of 1 brings its account back
        long left = session.getCoins();
        backend.addGems(SessionManager.getCurrentJid(), 1);
        idleUntil(() -> session.getCoins() != left);
        // The app's balance is read back as left + 1 only if its local deductions matched the
        // backend's.
        assertEquals(left + 1, session.getCoins());
        assertEquals(0, session.getFreeMessages());

        // With no free messages left, this send is expected to open a dialog whose pay button
        // shows, while no stanza carrying this text reaches the server.
        send(screen, "One too many");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.pay_button).isShown());
        assertFalse(farSideGot("One too many"));
    }

    @Test
    public void aConversationBegunWhileTheListShowsAppearsWithItsUnreadCount() throws Exception {
        home = guestHome();
        // The list is shown before any message exists (null is passed where other tests pass a
        // row's text), so the row has to be added live.
        RecyclerView list = conversationsShowing(home, null);
        amara = chat.anchor("anchor2001@" + BackendServer.DOMAIN);
        amara.send(SessionManager.getCurrentJid(), 0, new JSONObject().put("text", "Bom dia"));
        amara.send(SessionManager.getCurrentJid(), 0, new JSONObject().put("text", "Still there?"));

        // The wait needs a row showing the latest text and a badge reading 2, one for each of the
        // two messages.
        idleUntil(() -> rowShowing(list, "Still there?") != null
                && "2".equals(((TextView) rowShowing(list, "Amara").findViewById(R.id.tv_unread)).getText().toString()));
        assertEquals("2", ((TextView) rowShowing(list, "Amara").findViewById(R.id.tv_unread)).getText().toString());
    }

    @Test
    public void aPrivatePictureFromTheFarSideOffersItsUnlockAndOpensOncePaid() throws Exception {
        Activity screen = openChat(greetedConversations());
        // Type 2 body whose image and thumbnail addresses are served by the backend, marked
        // private with a price of 20.
        amara.send(SessionManager.getCurrentJid(), 2, new JSONObject().put("image-url", backend.baseUrl() + "beach.jpg")
                .put("thumbnail-url", backend.baseUrl() + "beach.jpg").put("image-private", true).put("image-price", 20));
        RecyclerView messages = screen.findViewById(R.id.recycle_view);
        idleUntil(() -> messages.findViewById(R.id.receiver_picture) != null);
        messages.findViewById(R.id.receiver_picture).performClick();
        FragmentManager fragments = ((FragmentActivity) screen).getSupportFragmentManager();
        idleUntil(() -> fragments.findFragmentByTag("UnlockMessageFragment") != null);
        UnlockMessageDialog unlock = (UnlockMessageDialog) fragments.findFragmentByTag("UnlockMessageFragment");
        // The unlock dialog's title has to carry the price.
        assertTrue(unlock.binding.title.getText().toString().contains("20"));

        backend.addGems(SessionManager.getCurrentJid(), 50);
        // with the home's start reward (20 coins)
        idleUntil(() -> SessionManager.getInstance().getCoins() == 20 + 50);
        unlock.binding.unlockButton.performClick();
        // peekNextStartedActivity leaves the intent in place, so the assertion below can still
        // take it.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(DisplayPictureActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidShortVideoFromTheFarSideOffersItsUnlockAndPlaysOncePaid() throws Exception {
        Activity screen = openChat(greetedConversations());
        amara.send(SessionManager.getCurrentJid(), 16, new JSONObject().put("video-url", backend.baseUrl() + "clip.mp4")
                .put("thumbnail-url", backend.baseUrl() + "beach.jpg").put("video-private", true).put("video-price", 30));
        RecyclerView messages = screen.findViewById(R.id.recycle_view);
        idleUntil(() -> messages.findViewById(R.id.video_layout) != null);
        messages.findViewById(R.id.video_layout).performClick();
        FragmentManager fragments = ((FragmentActivity) screen).getSupportFragmentManager();
        idleUntil(() -> fragments.findFragmentByTag("UnlockMessageFragment") != null);
        UnlockMessageDialog unlock = (UnlockMessageDialog) fragments.findFragmentByTag("UnlockMessageFragment");
        assertTrue(unlock.binding.title.getText().toString().contains("30"));
        // Nothing is started before payment.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // the top-up's push has the app read its account again: the home's start reward (20 coins) and the 30
        // (a main-info answer sent before the reward was granted can land after the reward's own answer)
        long coins = 20;
        backend.addGems(SessionManager.getCurrentJid(), 30);
        idleUntil(() -> SessionManager.getInstance().getCoins() == coins + 30);
        unlock.binding.unlockButton.performClick();
        FragmentActivity video = (FragmentActivity) follow(home, VideoActivity.class).get();
        // isPrepared on the anchor video page is the sign that playback was set up.
        idleUntil(() -> video.getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof AnchorVideoFragment && ((AnchorVideoFragment) page).isPrepared));
        // After the unlock, 20 + 30 less the 30-coin price leaves the 20 of the start reward.
        assertEquals(coins, SessionManager.getInstance().getCoins());
    }

    /** Opens the chat's reply list and adds the reply in the add dialog its empty list offers; the dialog. */
    private static AddReplyDialog addReply(Activity screen, String reply) throws Exception {
        // The add button used belongs to the empty list, so this helper only works while the chat
        // has no quick replies yet.
        screen.findViewById(R.id.btn_reply_list).performClick();
        screen.findViewById(R.id.empty_add_reply).performClick();
        FragmentManager fragments = ((FragmentActivity) screen).getSupportFragmentManager();
        // The add dialog is found under its class name as its tag.
        idleUntil(() -> fragments.findFragmentByTag(AddReplyDialog.class.getName()) != null);
        AddReplyDialog add = (AddReplyDialog) fragments.findFragmentByTag(AddReplyDialog.class.getName());
        add.binding.etReply.setText(reply);
        add.binding.btnConfirm.performClick();
        // Returned so callers can check that confirming closed it.
        return add;
    }

    @Test
    public void aQuickReplyAddedInTheChatIsListedAndATapOnItFillsTheInput() throws Exception {
        Activity screen = openChat(greetedConversations());
        AddReplyDialog add = addReply(screen, "Bom dia! Como foi o teu dia?");

        RecyclerView replies = screen.findViewById(R.id.reply_recycler);
        idleUntil(() -> replies.getChildCount() > 0);
        // Confirming removed the dialog from its activity.
        assertFalse(add.isAdded());
        assertEquals(1, replies.getAdapter().getItemCount());
        // A tap on the first reply is expected to copy its text into the input.
        replies.getChildAt(0).performClick();
        assertEquals("Bom dia! Como foi o teu dia?", ((EditText) screen.findViewById(R.id.input_edit)).getText().toString());
    }

    @Test
    public void aQuickReplyDeletedInTheEditSheetLeavesTheChatsReplies() throws Exception {
        Activity screen = openChat(greetedConversations());
        // Taps are given the window as well as the target, so an overlay in front of the target,
        // here the first chat's guide, takes them as a finger would.
        View window = screen.getWindow().getDecorView();
        View guide = screen.findViewById(R.id.hollow_layout1);
        // The guide needs a layout before tap can find where it is.
        idleUntil(guide::isLaidOut);
        // the first chat's guide takes the first tap
        tap(window, guide);
        addReply(screen, "Bom dia!");
        RecyclerView replies = screen.findViewById(R.id.reply_recycler);
        View edit = screen.findViewById(R.id.btn_edit_reply);
        idleUntil(() -> replies.getChildCount() > 0 && edit.isLaidOut());

        tap(window, edit);
        FragmentManager fragments = ((FragmentActivity) screen).getSupportFragmentManager();
        idleUntil(() -> fragments.findFragmentByTag(EditReplyDialog.class.getName()) != null);
        EditReplyDialog sheet = (EditReplyDialog) fragments.findFragmentByTag(EditReplyDialog.class.getName());
        RecyclerView rows = sheet.binding.recyclerView;
        idleUntil(() -> rows.getChildCount() > 0 && rows.getChildAt(0).isLaidOut());
        // The tap goes through the sheet dialog's own window, since the sheet's rows sit in that
        // window and not in the activity's.
        tap(sheet.getDialog().getWindow().getDecorView(), rows.getChildAt(0));

        idleUntil(() -> replies.getAdapter().getItemCount() == 0);
        assertEquals(0, replies.getAdapter().getItemCount());
        // The shared quick-reply store is emptied too, not only the chat's list.
        assertTrue(IceBreakUtils.getQuickReplyStore().replyList.isEmpty());
    }

    @Test
    public void aVoiceClipRecordedByAPayingUserGoesUpAndTheFarSideFetchesIt() throws Exception {
        RecyclerView list = greetedConversations();
        // A purchase rather than a top-up is what isPaidUser is waited on below, and it has to be
        // true before the chat opens.
        backend.purchaseGems(SessionManager.getCurrentJid(), 100);
        idleUntil(() -> SessionManager.getInstance().isPaidUser());
        Activity screen = openChat(list);
        // The record permission is granted before the voice button is used.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.findViewById(R.id.voice).performClick();
        View talk = screen.findViewById(R.id.voice_button);
        // One downTime serves both events, so the press and the release form a single gesture.
        long pressed = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(pressed, pressed, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // the microphone's part: what the clip's file holds
        byte[] clip = "a recorded clip".getBytes(StandardCharsets.UTF_8);
        // The recorder's file name is read after the press, and the clip's bytes are written into
        // the app's files directory under that name.
        Files.write(new File(app.getFilesDir(), UserSession.getInstance().getVoiceRecorder().fileName).toPath(), clip);
        // Holds the press for 2.5 seconds of looper time before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        talk.dispatchTouchEvent(MotionEvent.obtain(pressed, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));

        // The bytes fetched from the address in the sent stanza must equal the clip's, so the far
        // side gets the upload and not a path on the phone.
        assertArrayEquals(clip, farSideFetches("audio-url"));
    }

    @Test
    public void aPicturePickedInTheChatGoesUpAndTheFarSideFetchesIt() throws Exception {
        Activity screen = openChat(greetedConversations());
        screen.findViewById(R.id.picture).performClick();
        // the picker answers with the picked file's address
        byte[] picture = "a picked picture".getBytes(StandardCharsets.UTF_8);
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), picture);
        // The picker's own request intent is answered, so the result matches the request the chat
        // made.
        shadowOf(screen).receiveResult(shadowOf(screen).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));

        idleUntil(() -> farSideGot("image-url"));
        // the phone's file gone, the far side fetches what the server keeps
        assertTrue(picked.delete());
        assertArrayEquals(picture, farSideFetches("image-url"));
    }

    /** What the far side fetches from the address under the key of the message it got carrying one. */
    private byte[] farSideFetches(String key) throws Exception {
        // Waits until some stanza contains the key.
        idleUntil(() -> farSideGot(key));
        String sent;
        synchronized (chat.received) {
            // Takes the first received stanza containing the key. The wait above makes sure get
            // finds one.
            sent = chat.received.stream().filter(xml -> xml.contains(key)).findFirst().get();
        }
        // Cuts out the text between the first <body> and </body>, where 6 is the length of
        // "<body>", and parses it as JSON whose key holds the address.
        String body = sent.substring(sent.indexOf("<body>") + 6, sent.indexOf("</body>"));
        // Opens the address over the network and returns every byte. try-with-resources closes the
        // stream.
        try (InputStream in = new URL(new JSONObject(body).getString(key)).openStream()) {
            return in.readAllBytes();
        }
    }
}
