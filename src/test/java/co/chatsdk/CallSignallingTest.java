/*
 * Drives audio/video call signalling between user u1 and anchors on a local ChatServer, through
 * XMPPCallManager.shared(). setUp starts the server with one user, one anchor and one ICE server,
 * activates the XMPP module and call manager, signs u1 in and waits until the server sees u1
 * online. The ICallListener turns each callback into a string in seen. await polls that list while
 * advancing the main looper, so tests wait on named events rather than fixed sleeps. Each call sid
 * is added to sids, so tearDown can cancel and terminate it before logging out and closing the
 * server.
 */
package co.chatsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import co.chatsdk.core.session.NM;
import co.chatsdk.core.types.AccountDetails;
import co.chatsdk.core.types.AnchorState;
import co.chatsdk.xmpp.XMPPModule;
import co.chatsdk.xmpp.webrtc.xmpp.Call;
import co.chatsdk.xmpp.webrtc.xmpp.ICallListener;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import farside.ChatServer;
import farside.StandInAnchor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** Calls rung, answered, refused and ended through the call manager and the far side. */
@RunWith(RobolectricTestRunner.class)
public class CallSignallingTest {

    private ChatServer server;
    private StandInAnchor anchor;
    /**
     * Copy-on-write lists let the test thread iterate seen while callbacks may add to it from
     * other threads.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private final List<String> sids = new CopyOnWriteArrayList<>();

    /**
     * Maps each callback to a short string keyed only by event, not by sid; onFaceRecognition
     * records nothing, so no test can wait for it.
     */
    private final ICallListener listener = new ICallListener() {
        @Override
        public void onCallStateChange(String sid, Call.CallState oldState, Call.CallState newState) {
            // Only the new state is recorded, for example "state CONNECTED".
            seen.add("state " + newState);
        }

        @Override
        public void onUpdateIce(String sid) {
            seen.add("ice");
        }

        @Override
        public void onCallToPublish(String sid) {
            seen.add("publish");
        }

        @Override
        public void onStreamAdded(String sid) {
            seen.add("stream");
        }

        @Override
        public void onPublishResult(String sid, boolean success, String message) {
            seen.add("published " + success);
        }

        @Override
        public void onCallEstablished(String sid, long connectMillis) {
            seen.add("established");
        }

        @Override
        public void onCallTerminate(String sid, long durationSeconds, String reason, String detail, long time) {
            // The reason is part of the key: tests wait for "terminate send_terminate" when this
            // side ends the call and for "terminate receive_terminate" when the anchor does.
            seen.add("terminate " + reason);
        }

        @Override
        public void onCallError(String sid, String reason, String detail, long time) {
            // Failed endings come here with their reason, giving keys such as "error busy", "error
            // reject", "error timeout" and "error canceled".
            seen.add("error " + reason);
        }

        @Override
        public void onFaceRecognition(String sid, boolean recognised) {
        }

        @Override
        public void onVipCall(String sid, Call.VipCallStatus status) {
            // The status enum's name makes the key, for example "vip ACCEPT" or "vip REQUEST".
            seen.add("vip " + status);
        }

        @Override
        public void onVipCallInfo(String sid, boolean exchange) {
            seen.add("vip offer " + exchange);
        }

        @Override
        public void onCallBlur(String sid, boolean blurred) {
            seen.add("blur " + blurred);
        }
    };

    @Before
    public void setUp() throws Exception {
        // The server is built with port 0, and the port it actually uses is read back with getPort
        // for the login below.
        server = new ChatServer("chat.test", 0);
        server.addUser("u1", "secret");
        anchor = server.addAnchor("anna", "Anna");
        // The first two call tests check that calls carry this ICE server with this password, and
        // that it is the only one.
        server.addIceServer("turn:127.0.0.1:3478", "u1", "turn-secret");
        Application app = ApplicationProvider.getApplicationContext();
        // the signalling alone is under test here: the app's own call-in handling stays out of it
        app.unregisterReceiver(com.lorvavan.chat.App.instance.callInReceiver);
        // The module is activated and the call manager initialised before login, so the manager is
        // ready when signalling starts arriving.
        XMPPModule.activate(app);
        XMPPCallManager.shared().init(app);
        // blockingAwait with a timeout returns false instead of throwing when login is slow, so
        // setUp itself does not fail here; the loop below is bounded the same way.
        NM.auth().authenticate(AccountDetails.username("u1", "secret", "chat.test", server.getHost(), server.getPort()))
                .blockingAwait(10, TimeUnit.SECONDS);
        // the far side routes a call only to a user whose presence it has taken in
        for (long online = System.currentTimeMillis() + 10000; !server.isOnline("u1@chat.test") && System.currentTimeMillis() < online; ) {
            // After 10 s the loop gives up without failing; a test then fails at its own awaits
            // instead.
            java.lang.Thread.sleep(20);
        }
    }

    @After
    public void tearDown() throws Exception {
        // a call a failed test left running would make the next test's incoming call busy
        for (String sid : sids) {
            // Both messages go out for every recorded sid, whatever state its call reached,
            // including calls that have already ended.
            XMPPCallManager.shared().sendCallCancel(sid);
            XMPPCallManager.shared().sendRtcTerminate(sid);
        }
        // Logs out before the server closes, while the connection can still reach it.
        NM.auth().logout().blockingAwait();
        server.close();
    }

    /** Runs the main looper until the listener has seen the event. */
    private void await(String event) throws InterruptedException {
        // The wait is capped at 10 s. Each round sleeps 20 ms of real time and then advances the
        // main looper by 20 ms, so both network threads and posted or delayed main-thread tasks
        // can make progress.
        long end = System.currentTimeMillis() + 10000;
        while (!seen.contains(event)) {
            // On timeout the message lists every event seen, for example "no established in [ice,
            // publish]".
            assertTrue("no " + event + " in " + seen, System.currentTimeMillis() < end);
            java.lang.Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private Call placeCall() {
        // A P2P video call from u1 to the anchor; the listener is set before sending, so no early
        // event is missed.
        Call call = new Call("u1@chat.test", anchor.jid, Call.CallType.P2P, Call.CallStreams.VIDEO, "test");
        call.setCallListener(listener);
        XMPPCallManager.shared().sendP2pCall(call);
        // Recorded for tearDown as soon as the sid exists.
        sids.add(call.getSid());
        return call;
    }

    @Test
    public void aCallToAnAnchorIsAnsweredEstablishedAndHungUp() throws Exception {
        Call call = placeCall();
        // The manager is busy from the moment the call is sent, before any answer comes.
        assertFalse(XMPPCallManager.shared().isIdle());

        await("established");
        assertEquals(Call.CallState.CONNECTED, call.getCallState());
        // ICE servers must be updated before the call is told to publish.
        assertTrue(seen.indexOf("ice") < seen.indexOf("publish"));
        // The anchor saw the same sid, so both sides are talking about one call.
        assertEquals(call.getSid(), anchor.callSid);
        assertEquals("turn:127.0.0.1:3478", call.getIceServers().get(0).url);
        assertEquals("turn-secret", call.getIceServers().get(0).password);

        List<String> rtc = new CopyOnWriteArrayList<>();
        // Raw JSON messages on the call's channel land in rtc. An offer is sent and the test waits
        // up to 10 s; if nothing comes back, get(0) below fails the test, and the first reply must
        // be an answer.
        call.getXmppChannel().listeners.add((json, from) -> rtc.add(json));
        call.getXmppChannel().sendMessage("{\"type\":\"offer\",\"sdp\":\"v=0\"}", anchor.jid, (ok, error) -> assertTrue(ok));
        long answerBy = System.currentTimeMillis() + 10000;
        while (rtc.isEmpty() && System.currentTimeMillis() < answerBy) {
            java.lang.Thread.sleep(20);
        }
        assertTrue(rtc.get(0).contains("\"type\":\"answer\""));

        // The user blurs and offers a VIP exchange; the anchor accepts, which arrives as "vip
        // ACCEPT", and it has recorded the user's blur.
        XMPPCallManager.shared().sendBlur(call.getSid(), true);
        XMPPCallManager.shared().sendVipChatExchangeInfo(call.getSid(), true);
        await("vip ACCEPT");
        assertTrue(anchor.userBlurred);
        // The same in the other direction: the anchor blurs and offers, and the user sees "blur
        // true" and "vip REQUEST".
        anchor.blur(true);
        anchor.offerVipExchange();
        await("blur true");
        await("vip REQUEST");
        // The user declines; anchor.vipAnswer stays null until an answer arrives, then must be
        // Boolean.FALSE.
        XMPPCallManager.shared().responseVipChat(call.getSid(), false);

        long until = System.currentTimeMillis() + 10000;
        while (anchor.vipAnswer == null && System.currentTimeMillis() < until) {
            java.lang.Thread.sleep(20);
        }
        assertEquals(Boolean.FALSE, anchor.vipAnswer);

        // Hanging up from this side ends with reason send_terminate and leaves the manager idle.
        // The anchor clears its callSid once it takes in the terminate, which may take up to 5 s.
        XMPPCallManager.shared().sendRtcTerminate(call.getSid());
        await("terminate send_terminate");
        assertTrue(XMPPCallManager.shared().isIdle());
        long end = System.currentTimeMillis() + 5000;
        while (anchor.callSid != null && System.currentTimeMillis() < end) {
            java.lang.Thread.sleep(20);
        }
        assertNull(anchor.callSid);
    }

    @Test
    public void aRingingCallTheAnchorDropsEndsAsCanceled() throws Exception {
        // The incoming call reaches the manager asynchronously, so the test polls up to 10 s until
        // getCallById knows the sid.
        String sid = anchor.call("u1@chat.test");
        sids.add(sid);
        long end = System.currentTimeMillis() + 10000;
        while (XMPPCallManager.shared().getCallById(sid) == null && System.currentTimeMillis() < end) {
            java.lang.Thread.sleep(20);
        }
        Call call = XMPPCallManager.shared().getCallById(sid);
        // The listener is attached only now, so events from before this point are not recorded.
        call.setCallListener(listener);

        // Hanging up while the call is still ringing ends it as canceled and leaves the manager
        // idle.
        anchor.hangUp();

        await("error canceled");
        assertEquals(Call.CallState.CANCEL, call.getCallState());
        assertTrue(XMPPCallManager.shared().isIdle());
    }

    @Test
    public void aBusyOrRefusingAnchorEndsTheCallWithItsReason() throws Exception {
        // Both calls share seen, so the busy error is awaited before the second call is placed.
        anchor.setState(AnchorState.busy);
        Call busy = placeCall();
        await("error busy");
        assertEquals(Call.CallState.BUSY, busy.getCallState());

        anchor.setState(AnchorState.online);
        // Once online again, the anchor refuses; the refused call ends with reason "reject".
        anchor.rejectCalls = true;
        Call refused = placeCall();
        await("error reject");
        assertTrue(refused.isCallEnded());
    }

    @Test
    public void aCallToAnOfflineAnchorTimesOut() throws Exception {
        // An offline anchor never answers. The ring timeout is cut to 300 ms so the timeout comes
        // quickly, and the static value is restored in finally because later tests use it.
        anchor.setState(AnchorState.offline);
        long before = XMPPCallManager.ringTimeoutMillis;
        XMPPCallManager.ringTimeoutMillis = 300;
        try {
            Call call = placeCall();
            await("error timeout");
            assertEquals(Call.CallState.TIMEOUT, call.getCallState());
        } finally {
            XMPPCallManager.ringTimeoutMillis = before;
        }
    }

    @Test
    public void anAnchorsCallRingsIsAnsweredAndEndsWhenTheAnchorHangsUp() throws Exception {
        // An anchor rings u1; the sid is recorded for tearDown before any check can fail.
        String sid = anchor.call("u1@chat.test");
        sids.add(sid);

        long end = System.currentTimeMillis() + 10000;
        List<Intent> broadcasts;
        // do/while idles the main looper at least once, so the call-in broadcast can be sent; the
        // loop gives up after 10 s, and get(0) below then fails.
        do {
            java.lang.Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            broadcasts = callIns();
        } while (broadcasts.isEmpty() && System.currentTimeMillis() < end);
        assertEquals(XMPPCallManager.ACTION_CALL_IN, broadcasts.get(0).getAction());
        assertEquals(sid, broadcasts.get(0).getStringExtra(XMPPCallManager.EXTRA_CALL_SID));

        Call call = XMPPCallManager.shared().getCallById(sid);
        assertNotNull(call);
        assertEquals(anchor.jid, call.getCaller());
        assertEquals(Call.CallState.RING, call.getCallState());
        // isNeedReject is false while the call rings and true once the anchor has hung up.
        assertFalse(XMPPCallManager.shared().isNeedReject(sid));
        call.setCallListener(listener);

        // Answers the incoming call; it then reaches "established" with the one ICE server from
        // setUp.
        XMPPCallManager.shared().sendRtcConnect(sid);
        await("established");
        assertEquals(1, call.getIceServers().size());

        // a second anchor's call during this one is answered busy and does not ring
        StandInAnchor bea = server.addAnchor("bea", "Bea");
        // The loop waits until bea's call is known to the manager and bea has cleared its callSid.
        // Bea's cleared sid, the BUSY state and a call-in count still at one show that the second
        // call was answered busy without ringing.
        String second = bea.call("u1@chat.test");
        long until = System.currentTimeMillis() + 10000;
        while ((bea.callSid != null || XMPPCallManager.shared().getCallById(second) == null) && System.currentTimeMillis() < until) {
            java.lang.Thread.sleep(20);
        }
        assertNull(bea.callSid);
        assertEquals(Call.CallState.BUSY, XMPPCallManager.shared().getCallById(second).getCallState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, callIns().size());

        // The anchor ends the call, which arrives as "terminate receive_terminate".
        anchor.hangUp();
        await("terminate receive_terminate");
        assertTrue(XMPPCallManager.shared().isNeedReject(sid));
    }

    /** The call-in broadcasts sent so far (the app sends others, such as its language broadcast). */
    private static List<Intent> callIns() {
        // Keeps only the call-in broadcasts from those the shadow application recorded, in the
        // order they were sent.
        List<Intent> callIns = new java.util.ArrayList<>();
        for (Intent intent : shadowOf((Application) ApplicationProvider.getApplicationContext()).getBroadcastIntents()) {
            if (XMPPCallManager.ACTION_CALL_IN.equals(intent.getAction())) {
                callIns.add(intent);
            }
        }
        return callIns;
    }
}
