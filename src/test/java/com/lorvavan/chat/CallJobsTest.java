/*
 * Runs video calls from the app's launch, using AppFlow's helpers, against the local backend and
 * chat servers. The helpers build a guest home with coins and with camera and microphone granted.
 * An anchor's text then opens a conversation, and the chat's video button leads to the call
 * screen. The tests check the stanzas the chat server received, what the anchor object recorded,
 * and what the screens and dialogs show. A call's progress is polled with idleUntil through its
 * on-screen timer.
 */
package com.lorvavan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;


import backend.BackendServer;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.display.TransparentActionsActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.parau.videochat.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.session.SessionManager;
import app.message.MessageModel;
import app.message.MessageStatus;
import com.lorvavan.chat.module.live.adapter.MessageTypesAdapter;
import co.chatsdk.xmpp.webrtc.xmpp.Call;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;
import farside.StandInAnchor;
import prefs.AppPreferences;

/** The calls' jobs, from the program's start: a video call placed from a chat (answered, timed and hung up, or cancelled while ringing), and a call from the far side. */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest extends AppFlow {

    /**
     * Matches every received stanza against the call namespace and the quoted action attribute,
     * holding the list's lock while streaming, as every reader of chat.received in this class
     * does.
     */
    private boolean sent(String action) {
        synchronized (chat.received) {
            return chat.received.stream().anyMatch(xml -> xml.contains("co.chatsdk:call") && xml.contains("action='" + action + "'"));
        }
    }

    /** From home, through the conversation the anchor opened, to the chat's call button and the call screen. */
    private ActivityController<? extends Activity> callFromChat(ActivityController<HomeActivity> home, StandInAnchor anchor) throws Exception {
        // The anchor's text creates the conversation; the conversation's row is only clicked once
        // the messages tab shows that text.
        anchor.send(SessionManager.getCurrentJid(), 0, new JSONObject().put("text", "Call me"));
        rowShowing(conversationsShowing(home, "Call me"), "Call me").performClick();
        ActivityController<? extends Activity> chatScreen = follow(home, MessageChatActivity.class);
        // The chat's video button is clicked only after it exists in the layout.
        idleUntil(() -> chatScreen.get().findViewById(R.id.video) != null);
        chatScreen.get().findViewById(R.id.video).performClick();
        return follow(chatScreen, LiveActivity.class);
    }

    /** A guest home, with coins for a call (the backend's top-up), camera and microphone granted. */
    private ActivityController<HomeActivity> homeReadyToCall() throws Exception {
        ActivityController<HomeActivity> home = guestHome();
        backend.addGems(SessionManager.getCurrentJid(), 600);
        // The flow waits until the session's balance shows the 600-gem top-up before going on.
        idleUntil(() -> SessionManager.getInstance().getCoins() >= 600);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Besides the two permissions, the device is marked as having a camera.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        return home;
    }

    /** A guest ready to call, through a chat, in a call the anchor answered. */
    private ActivityController<? extends Activity> connectedCall(StandInAnchor anchor) throws Exception {
        ActivityController<? extends Activity> live = callFromChat(homeReadyToCall(), anchor);
        TextView timer = live.get().findViewById(R.id.call_duration_view);
        // The call counts as connected once the call-time row is visible and the timer reads
        // "00:01", one second into the call.
        idleUntil(() -> live.get().findViewById(R.id.tv_call_time).getVisibility() == View.VISIBLE
                && timer.getText().toString().equals("00:01"));
        return live;
    }

    @Test
    public void aCallFromAChatRingsTheAnchorConnectsCountsAndHangsUp() throws Exception {
        StandInAnchor amara = chat.anchor("anchor2001@" + BackendServer.DOMAIN);

        Activity live = connectedCall(amara).get();
        TextView timer = live.findViewById(R.id.call_duration_view);
        // The test waits for one more second of the timer, which then reads "00:02".
        idleUntil(() -> timer.getText().toString().equals("00:02"));
        assertTrue(sent("invite"));
        assertEquals("00:02", timer.getText().toString());

        live.findViewById(R.id.iv_close).performClick();
        // Closing the call asks for confirmation first; only the dialog's confirm ends the call.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The wait ends only once the terminate stanza has been sent and the call screen is
        // finishing.
        idleUntil(() -> sent("terminate") && live.isFinishing());
        assertTrue(sent("terminate"));
        assertTrue(live.isFinishing());
    }

    /** The first list of the view's tree that shows rows. */
    private static RecyclerView rowsIn(View view) {
        // A depth-first search: a list with no laid-out rows is skipped, so the search goes on
        // into its siblings.
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView rows = rowsIn(((ViewGroup) view).getChildAt(i));
            if (rows != null) {
                return rows;
            }
        }
        return null;
    }

    @Test
    public void aGiftSentInACallReachesTheFarSideAndTakesItsCoins() throws Exception {
        StandInAnchor amara = chat.anchor("anchor2001@" + BackendServer.DOMAIN);
        Activity live = connectedCall(amara).get();
        SessionManager session = SessionManager.getInstance();
        // The balance is recorded after the call has connected, so the gift's charge is measured
        // from this value.
        long coins = session.getCoins();

        live.findViewById(R.id.iv_gift).performClick();
        View panel = live.findViewById(R.id.gift_view);
        idleUntil(() -> panel.isShown() && rowsIn(panel) != null);
        // the first prop of the backend's catalogue: a rose for 10 coins
        rowsIn(panel).getChildAt(0).performClick();
        // The test waits until the server has received a stanza that names both the rose and the
        // anchor's JID.
        idleUntil(() -> {
            synchronized (chat.received) {
                return chat.received.stream().anyMatch(xml -> xml.contains("prop-rose") && xml.contains(amara.jid));
            }
        });
        backend.addGems(SessionManager.getCurrentJid(), 1);
        // The 1-gem top-up changes the balance again, so the wait ends only once both the charge
        // and the top-up are in: a balance of 600, for example, becomes 600 - 10 + 1 = 591.
        idleUntil(() -> session.getCoins() == coins - 10 + 1);

        synchronized (chat.received) {
            // (?s) lets the dot match line breaks; the pattern needs a chat-sdk element whose type
            // is 13 in single or double quotes.
            assertTrue(chat.received.stream().anyMatch(xml -> xml.contains("prop-rose") && xml.matches("(?s).*<chat-sdk[^>]* type=['\"]13['\"].*")));
        }
        assertEquals(coins - 10 + 1, session.getCoins());
    }

    @Test
    public void theCallsEmojiPanelShowsEachCategorysIconOnItsTab() throws Exception {
        backend.addEmojiCategory(7, "Faces", "wink");
        // There are two categories, with ids 7 and 8; the icon of the first tab is checked.
        backend.addEmojiCategory(8, "Hearts", "kiss");
        Activity live = connectedCall(chat.anchor("anchor2001@" + BackendServer.DOMAIN)).get();

        live.findViewById(R.id.iv_emoji).performClick();
        ImageView tabIcon = live.findViewById(R.id.emoji_view).findViewById(R.id.iv_icon);
        // The tab's icon loads after the panel opens, so the test waits until it has a drawable.
        idleUntil(() -> tabIcon.getDrawable() != null);

        assertTrue(tabIcon.isShown());
        assertTrue(tabIcon.getDrawable() != null);
    }

    @Test
    public void anEmojiSentInACallReachesTheFarSideAndItsRowIsMarkedSentOnTheMainThread() throws Exception {
        backend.addEmojiCategory(7, "Faces", "wink");
        StandInAnchor amara = chat.anchor("anchor2001@" + BackendServer.DOMAIN);
        Activity live = connectedCall(amara).get();
        // whether each change of the call's message list came on the main thread (a list may change there only)
        RecyclerView messages = live.findViewById(R.id.rv_messages);
        // The list is copy-on-write because the observer may add to it from any thread while the
        // test thread reads it.
        List<Boolean> changesOnMain = new CopyOnWriteArrayList<>();
        messages.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                // Records whether this change ran on the main looper.
                changesOnMain.add(Looper.myLooper() == Looper.getMainLooper());
            }
        });

        live.findViewById(R.id.iv_emoji).performClick();
        View panel = live.findViewById(R.id.emoji_view);
        idleUntil(() -> panel.isShown() && rowsIn(panel) != null);
        rowsIn(panel).getChildAt(0).performClick();
        // The adapter's items; row 0 is taken as the emoji just sent.
        List<?> rows = ((MessageTypesAdapter) messages.getAdapter()).items;
        // The wait stops at the first change seen off the main thread, or else after at least
        // three changes once row 0 is marked SendSuccess.
        idleUntil(() -> changesOnMain.contains(false)
                || changesOnMain.size() >= 3 && ((MessageModel) rows.get(0)).status == MessageStatus.SendSuccess);

        synchronized (chat.received) {
            assertTrue(chat.received.stream().anyMatch(xml -> xml.contains("wink") && xml.contains(amara.jid)));
        }
        assertEquals(MessageStatus.SendSuccess, ((MessageModel) rows.get(0)).status);
        // On failure, the message shows the whole record of which thread each change came on.
        assertFalse(changesOnMain.toString(), changesOnMain.contains(false));
    }

    @Test
    public void aFreeCallsEndOffersToWriteToTheAnchorWhoseChatOpens() throws Exception {
        StandInAnchor amara = chat.anchor("anchor2001@" + BackendServer.DOMAIN);
        ActivityController<HomeActivity> home = homeReadyToCall();
        // the free-call info loads with the attribution answer, for an account already known: the first answer can come
        // before the account's main info, so the test asks again once the account is in, as the next session start does
        idleUntil(() -> SessionManager.getInstance().getAccountInfoCopy() != null);
        // The attribution request is made again once the account's info exists.
        SessionManager.getInstance().attributionTracker.requestAttribution();
        // Boolean.TRUE.equals is used because the flag can still be null.
        idleUntil(() -> Boolean.TRUE.equals(SessionManager.getInstance().cachedFlag));
        ActivityController<? extends Activity> live = callFromChat(home, amara);
        // the anchor answers (in real time: the ring's own timeout runs on the test's clock) and the count-down starts
        idleUntil(() -> live.get().findViewById(R.id.count_down_view) != null
                && ((TextView) live.get().findViewById(R.id.count_down_view).findViewById(R.id.tv_count)).getText().length() > 0);

        // the free call's minute runs out
        for (int i = 0; i < 900 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            // Each round moves the main looper on by one second and sleeps 50 ms of real time, for
            // up to 900 rounds. It stops once an activity start is queued; peeking leaves that
            // start for follow to take.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        ActivityController<? extends Activity> after = follow(live, TransparentActionsActivity.class);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The call screen finishes when the free minute ends, and the transparent screen shows a
        // dialog.
        assertTrue(live.get().isFinishing());

        ShadowDialog.getLatestDialog().findViewById(R.id.primary_action).performClick();
        Activity chatScreen = follow(after, MessageChatActivity.class).get();
        // The dialog's primary action opens the chat of the anchor who was called.
        assertEquals(amara.jid, chatScreen.getIntent().getStringExtra("TARGET_JID"));
    }

    @Test
    public void anAnchorsVipExchangeOfferAskTheUserWhoseAcceptReachesTheAnchor() throws Exception {
        StandInAnchor amara = chat.anchor("anchor2001@" + BackendServer.DOMAIN);
        connectedCall(amara);

        amara.offerVipExchange();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The test waits until the user's answer to the VIP exchange offer has reached the anchor.
        idleUntil(() -> amara.vipAnswer != null);

        assertEquals(Boolean.TRUE, amara.vipAnswer);
    }

    @Test
    public void theCallBackRingsAcceptPlacesACall() throws Exception {
        ActivityController<HomeActivity> home = homeReadyToCall();
        StandInAnchor amara = chat.anchor("anchor2001@" + BackendServer.DOMAIN);

        // The anchor asks for a call back; the ringing call screen opens without a tap in the app.
        amara.requestCallback(SessionManager.getCurrentJid());
        Activity ring = follow(home, LiveActivity.class).get();
        idleUntil(() -> ring.findViewById(R.id.accept_button) != null && ring.findViewById(R.id.accept_button).isShown());
        ring.findViewById(R.id.accept_button).performClick();
        // the app asks for what a call needs (on SDK 35 the Bluetooth connection too): the user grants it
        ShadowActivity.PermissionsRequest asked = shadowOf(ring).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // The grant results are a new int array, all zeros, and 0 is
        // PackageManager.PERMISSION_GRANTED.
        ring.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        TextView timer = ring.findViewById(R.id.call_duration_view);
        idleUntil(() -> timer != null && timer.getText().toString().equals("00:01"));

        // The reason is empty, so the accept reply ends with a trailing space after "accepted".
        assertEquals(SessionManager.getCurrentJid() + " accepted ", amara.callbackReplies.get(0));
        // one call, placed once
        synchronized (chat.received) {
            // Accepting the call back must send exactly one invite.
            assertEquals(1, chat.received.stream().filter(xml -> xml.contains("co.chatsdk:call") && xml.contains("action='invite'")).count());
        }
        assertEquals("00:01", timer.getText().toString());
    }

    @Test
    public void cancellingARingingCallSendsTheCancelAndCloses() throws Exception {
        ActivityController<HomeActivity> home = homeReadyToCall();
        StandInAnchor amara = chat.anchor("anchor2001@" + BackendServer.DOMAIN);
        // The anchor answers only after 60 seconds, so the call is still ringing when it is
        // cancelled.
        amara.answerDelayMillis = 60000;

        Activity live = callFromChat(home, amara).get();
        // callSid is set once the anchor has the invite and goes back to null when the call is
        // cancelled.
        idleUntil(() -> amara.callSid != null);
        live.findViewById(R.id.iv_action).performClick();
        idleUntil(() -> amara.callSid == null && live.isFinishing());

        assertTrue(sent("cancel"));
        assertTrue(live.isFinishing());
    }

    /** The chat of an anchor who sent a text, opened from its conversation row. */
    private ActivityController<? extends Activity> chatOpenedFrom(ActivityController<HomeActivity> home, StandInAnchor anchor) throws Exception {
        anchor.send(SessionManager.getCurrentJid(), 0, new JSONObject().put("text", "See my page"));
        rowShowing(conversationsShowing(home, "See my page"), "See my page").performClick();
        ActivityController<? extends Activity> chatScreen = follow(home, MessageChatActivity.class);
        // The user icon, which opens the anchor's page, is clicked only once it exists.
        idleUntil(() -> chatScreen.get().findViewById(R.id.user_icon) != null);
        return chatScreen;
    }

    @Test
    public void theAnchorsPageFromItsChatShowsItsNameAndCountryAndItsVideoButtonRingsTheAnchor() throws Exception {
        StandInAnchor amara = chat.anchor("anchor2001@" + BackendServer.DOMAIN);
        ActivityController<? extends Activity> chatScreen = chatOpenedFrom(homeReadyToCall(), amara);

        chatScreen.get().findViewById(R.id.user_icon).performClick();
        ActivityController<? extends Activity> pageScreen = follow(chatScreen, UserDetailActivity.class);
        Activity page = pageScreen.get();
        TextView country = page.findViewById(R.id.country_text);
        ArrayList<View> named = new ArrayList<>();
        idleUntil(() -> {
            // findViewsWithText appends to named, so the list fills once the name has shown at any
            // poll.
            page.getWindow().getDecorView().findViewsWithText(named, "Amara", View.FIND_VIEWS_WITH_TEXT);
            return page.findViewById(R.id.iv_bar_card_video_chat) != null && country.getText().length() > 0 && !named.isEmpty();
        });
        // The country text shown is "Nigeria".
        assertEquals("Nigeria", country.getText().toString());
        assertTrue(!named.isEmpty());

        // its video button rings the anchor
        page.findViewById(R.id.iv_bar_card_video_chat).performClick();
        Activity live = follow(pageScreen, LiveActivity.class).get();
        // The page's video button rings the anchor: the anchor holds a call sid and the screen
        // stays open.
        idleUntil(() -> amara.callSid != null);
        assertTrue(sent("invite"));
        assertTrue(!live.isFinishing());
    }

    @Test
    public void theAnchorsPageLeftAsSoonAsItOffersItsMessageGuideClosesQuietly() throws Exception {
        ActivityController<? extends Activity> chatScreen = chatOpenedFrom(guestHome(), chat.anchor("anchor2001@" + BackendServer.DOMAIN));
        // the page's first opening shows its own guide (only then): the user goes back
        chatScreen.get().findViewById(R.id.user_icon).performClick();
        ActivityController<? extends Activity> first = follow(chatScreen, UserDetailActivity.class);
        ViewGroup guides = first.get().findViewById(R.id.guide_container);
        // The page's first guide has shown once the guide container has children.
        idleUntil(() -> guides.getChildCount() > 0);
        first.get().onBackPressed();
        // This controller is still in AppFlow's opened list, and closeScreens catches the
        // RuntimeException raised when it closes the controller again.
        first.pause().stop().destroy();

        // the next opening offers the message guide, shown a moment later: the user goes back before it shows
        chatScreen.get().findViewById(R.id.user_icon).performClick();
        ActivityController<? extends Activity> page = follow(chatScreen, UserDetailActivity.class);
        // The flag is set when the page offers the message guide.
        idleUntil(() -> AppPreferences.getInstance().getBoolean("has_show_message_guide"));
        assertTrue(AppPreferences.getInstance().getBoolean("has_show_message_guide"));
        page.get().onBackPressed();
        page.pause().stop().destroy();
        // The clock moves on a second after the page is destroyed, long enough for the guide's
        // delayed showing to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(page.get().isDestroyed());
    }

    @Test
    public void aUserWhoseFreeCallIsSpentAndShortOfCoinsGetsTheRechargeInsteadOfACall() throws Exception {
        // account[0] is typed as the user name and account[1] as the password.
        String[] account = backend.newPasswordAccount();
        StandInAnchor amara = chat.anchor("anchor2001@" + BackendServer.DOMAIN);
        // A call between this account and the anchor is reported before login.
        backend.callReported("an earlier call", account[0] + "@" + BackendServer.DOMAIN, amara.jid, 0);
        ActivityController<? extends Activity> login = follow(launch(), LoginActivity.class);
        login.get().findViewById(R.id.account_button).performClick();
        // The login dialog is a fragment found by its tag, so the test waits until that fragment
        // exists.
        idleUntil(() -> ((LoginActivity) login.get()).getSupportFragmentManager().findFragmentByTag("AccountLoginDialog") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) ((LoginActivity) login.get()).getSupportFragmentManager()
                .findFragmentByTag("AccountLoginDialog")).getDialog();
        ArrayList<View> fields = new ArrayList<>();
        // addFocusables collects the dialog's focusable views in order; the first two are used as
        // the name and password fields.
        dialog.getWindow().getDecorView().addFocusables(fields, View.FOCUS_FORWARD);
        ((EditText) fields.get(0)).setText(account[0]);
        ((EditText) fields.get(1)).setText(account[1]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the permissions are granted here; this account gets no coin top-up.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        callFromChat((ActivityController<HomeActivity>) follow(login, HomeActivity.class), amara);
        // The recharge dialog, recognised by its close view, shows instead of a call.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_close) != null);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, amara.callSid);
        // No invite was sent and the anchor holds no call.
        assertTrue(!sent("invite"));
    }

    @Test
    public void anIncomingCallIsRefusedWhileTheAnchorSettingIsOffline() throws Exception {
        // A plain guest home, with no change to the anchor setting.
        guestHome();
        StandInAnchor amara = chat.anchor("anchor2001@" + BackendServer.DOMAIN);

        // The anchor places the call and returns its sid, which is then looked up in the call
        // manager.
        String sid = amara.call(SessionManager.getCurrentJid());
        idleUntil(() -> sent("reject"));

        assertTrue(sent("reject"));
        // The call manager keeps the refused call under its id, in the REJECT state.
        assertEquals(Call.CallState.REJECT, XMPPCallManager.shared().getCallById(sid).getCallState());
        assertEquals(null, amara.callSid);
    }
}
