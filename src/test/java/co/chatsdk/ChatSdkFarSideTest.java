/*
 * Tests the chat SDK's messaging end to end against a local ChatServer with user u1 and anchor
 * anna. setUp activates the XMPP module, subscribes the events queue to NM.events().source() and
 * signs u1 in; tearDown disposes the subscription, logs out and closes the server. Sends go
 * through NM.thread() and are watched with steps or sent, which pump the main looper until the
 * send ends. Incoming results are read from the queue, skipping events of other types. Tests cover
 * text and gift sends with replies, the conversation-list SQL, failed sends and resend, delivery
 * at the next login, callback IQs, login conflict, failed logins, history paging and thread
 * deletion.
 */
package co.chatsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.MessageDao;
import co.chatsdk.core.dao.ThreadDao;
import co.chatsdk.core.types.AnchorState;
import co.chatsdk.xmpp.iq.CallbackIQ;

import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.Thread;
import co.chatsdk.core.events.EventType;
import co.chatsdk.core.events.NetworkEvent;
import co.chatsdk.core.session.NM;
import co.chatsdk.core.types.AccountDetails;
import co.chatsdk.core.types.MessageSendProgress;
import co.chatsdk.core.types.RankingInfo;
import co.chatsdk.xmpp.XMPPManager;
import co.chatsdk.xmpp.XMPPModule;

import farside.ChatServer;
import farside.StandInAnchor;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONObject;
import org.jivesoftware.smack.sasl.SASLErrorException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Sending and receiving chat messages through the chat SDK and its far side. */
@RunWith(RobolectricTestRunner.class)
public class ChatSdkFarSideTest {

    private ChatServer server;
    private StandInAnchor anchor;
    /**
     * Filled by the subscription and drained by next and the poll loops, which throw away every
     * event they skip, so the order in which a test waits matters.
     */
    private final LinkedBlockingQueue<NetworkEvent> events = new LinkedBlockingQueue<>();
    private Disposable subscription;

    @Before
    public void setUp() throws Exception {
        server = new ChatServer("chat.test", 0);
        server.addUser("u1", "secret");
        anchor = server.addAnchor("anna", "Anna");
        XMPPModule.activate(ApplicationProvider.getApplicationContext());
        // Subscribed before login, so events raised by the login itself reach the queue.
        subscription = NM.events().source().subscribe(events::add);
        NM.auth().authenticate(AccountDetails.username("u1", "secret", "chat.test", server.getHost(), server.getPort()))
                .blockingAwait(10, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        subscription.dispose();
        NM.auth().logout().blockingAwait();
        server.close();
    }

    /** A send's steps as they came: the SDK hands them over on the main thread, which runs while this waits for the end. */
    public static TestObserver<MessageSendProgress> steps(io.reactivex.Observable<MessageSendProgress> send) throws InterruptedException {
        // test() subscribes at once. Up to 200 rounds of 50 ms gives about 10 s, and the observer
        // is returned even if the send never ended, so the caller's assertions decide.
        TestObserver<MessageSendProgress> steps = send.test();
        for (int i = 0; i < 200 && !steps.isTerminated(); i++) {
            java.lang.Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return steps;
    }

    /** A send's last step, once it has ended. */
    public static MessageSendProgress sent(io.reactivex.Observable<MessageSendProgress> send) throws InterruptedException {
        TestObserver<MessageSendProgress> steps = steps(send);
        // Fails if the send ended in an error or is still running; for three steps, the value at
        // index 2 is returned.
        steps.assertComplete();
        return steps.values().get(steps.valueCount() - 1);
    }

    private NetworkEvent next(EventType type) throws InterruptedException {
        while (true) {
            // Each poll waits up to 10 s; a null means nothing arrived, and the assertion fails
            // with the wanted type.
            NetworkEvent event = events.poll(10, TimeUnit.SECONDS);
            assertNotNull("no " + type + " event", event);
            if (event.type == type) {
                return event;
            }
        }
    }

    @Test
    public void aTextToAnAnchorIsStoredAsSentAndTheAnchorsReplyArrives() throws Exception {
        Thread thread = NM.thread().loadThread(anchor.jid).blockingGet();

        // The last step's message must be stored as sent.
        MessageSendProgress last = sent(NM.thread().sendMessageWithText("hello", thread, null, 0, null));

        assertEquals(Message.STATUS_SENT, (int) last.message.getStatus());
        NetworkEvent reply = next(EventType.MessageAdded);
        assertEquals(anchor.jid, reply.thread.getEntityID());
        // The anchor's reply counts the user's messages, so this first text gets "message 1"; the
        // reply arrives unread.
        assertEquals("Anna read your message 1: \"hello\"", reply.message.valueForKey("text"));
        assertTrue(!reply.message.wasRead());

        // The anchor sends a type-19 message with a JSON body; its keys become readable through
        // valueForKey, and its sender is the anchor.
        anchor.send("u1@chat.test", 19, new JSONObject().put("gift-id", "g7").put("gift-price", "50"));
        NetworkEvent demand = next(EventType.MessageAdded);
        assertEquals(19, (int) demand.message.getType());
        assertEquals("g7", demand.message.valueForKey("gift-id"));
        assertEquals(anchor.jid, demand.message.getSender().getEntityID());
    }

    @Test
    public void aGiftIsThankedForAndMakesTheUserTheTopGiver() throws Exception {
        Thread thread = NM.thread().loadThread(anchor.jid).blockingGet();

        // sent waits until the gift send has completed before the events are read.
        sent(NM.thread().sendMessageWithGift("Rose", false, "g1", 30, thread, null, "chat", "gift", 0));

        NetworkEvent ranking = null;
        NetworkEvent thanks = null;
        // The ranking event and the thanks message may come in either order; other event types are
        // dropped, and a repeated type replaces the earlier one.
        while (ranking == null || thanks == null) {
            NetworkEvent event = events.poll(10, TimeUnit.SECONDS);
            assertNotNull(event);
            if (event.type == EventType.RankingNotify) {
                ranking = event;
            } else if (event.type == EventType.MessageAdded) {
                thanks = event;
            }
        }
        assertEquals(RankingInfo.Type.giver, ranking.rankingInfo.type);
        assertEquals(1, ranking.rankingInfo.rank);
        assertEquals("Thank you for the Rose!", thanks.message.valueForKey("text"));
    }

    /** The conversation list's query (app/thread/eventbus/ThreadListSubscriber) over the SDK's tables. */
    @Test
    public void theThreadListQueryFindsTheThreadWithItsUnreadCountAndLatestMessage() throws Exception {
        Thread thread = NM.thread().loadThread(anchor.jid).blockingGet();
        sent(NM.thread().sendMessageWithText("one", thread, null, 0, null));
        next(EventType.MessageAdded);
        sent(NM.thread().sendMessageWithText("two", thread, null, 0, null));
        next(EventType.MessageAdded);
        // The current user's local row id, which the query uses to leave that user out of the
        // member list.
        long me = NM.currentUser().getId();
        // db1 gives, for each thread whose TYPE is 1, 2, 8 or 16, the other member's ENTITY_ID as
        // USER_ID plus METADATA. db2 counts unread messages per thread: a 0 row for threads with
        // read messages, united with a count of unread ones and summed, so read plus 2 unread
        // gives 0+2=2. db3 keeps, per thread, the row with the largest DATE, since SQLite fills
        // bare columns from the max() row. Type 46 is left out of db2 and db3.
        String sql = "select * from (select ENTITY_ID as USER_ID, METADATA, THREAD_ID from USER ,"
                + "(select USER_ID, THREAD_ID from USER_THREAD_LINK where USER_THREAD_LINK.THREAD_ID in ("
                + "select THREAD._id from THREAD where THREAD.TYPE in (1,2,8,16) ) AND USER_ID is not " + me + " )"
                + " where USER._id = USER_ID) as db1,"
                + "(select THREAD_ID, SUM(UNREAD) as UNREAD from ("
                + "select distinct THREAD_ID, 0 as UNREAD from MESSAGE where MESSAGE.TYPE NOT IN (46) AND (IS_READ is 1) "
                + " union select distinct THREAD_ID, count(*) as UNREAD from MESSAGE where MESSAGE.TYPE NOT IN (46) "
                + " AND (IS_READ is not 1) group by THREAD_ID) group by THREAD_ID) as db2, "
                + "(select max(DATE) as MAXDATE , * from (select * from MESSAGE where MESSAGE.TYPE NOT IN (46) "
                + " AND MESSAGE.THREAD_ID in( select THREAD._id from THREAD where THREAD.TYPE in (1,2,8,16)) "
                + ") group by THREAD_ID) as db3 where db1.THREAD_ID = db2.THREAD_ID AND db2.THREAD_ID = db3.THREAD_ID";

        // try-with-resources closes the cursor even when an assertion fails.
        try (Cursor c = DaoCore.daoSession.getDatabase().rawQuery(sql, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(anchor.jid, c.getString(c.getColumnIndex("USER_ID")));
            assertEquals((long) thread.getId(), c.getLong(c.getColumnIndex("THREAD_ID")));
            // With two sends and two replies the query finds one thread whose unread count is 2.
            assertEquals(2, c.getInt(c.getColumnIndex("UNREAD")));
            // The latest row is the second reply, so its TEXT counts the second message.
            assertTrue(c.getString(c.getColumnIndex("TEXT")).contains("read your message 2"));
            assertEquals(Message.STATUS_SENT, c.getInt(c.getColumnIndex("STATUS")));
            assertTrue(c.getString(c.getColumnIndex("METADATA")).contains("Anna"));
        }
    }

    @Test
    public void aMessageWithoutReceiptOrConnectionIsStoredAsFailedAndAResendReusesIt() throws Exception {
        long before = XMPPManager.receiptTimeoutMillis;
        // The receipt wait is cut to 300 ms so the send fails fast; the static value is restored
        // in finally.
        XMPPManager.receiptTimeoutMillis = 300;
        try {
            Thread nobody = NM.thread().loadThread("nobody@chat.test").blockingGet();
            TestObserver<MessageSendProgress> lost = steps(NM.thread().sendMessageWithText("lost", nobody, null, 0, null));
            lost.assertError(IllegalStateException.class);
            assertEquals(Message.STATUS_FAILED, (int) lost.values().get(0).message.getStatus());
        } finally {
            XMPPManager.receiptTimeoutMillis = before;
        }

        Thread thread = NM.thread().loadThread(anchor.jid).blockingGet();
        // Drops the XMPP connection directly, so the next send fails while the thread stays
        // loaded.
        XMPPManager.shared().logout();
        TestObserver<MessageSendProgress> offline = steps(NM.thread().sendMessageWithText("later", thread, null, 0, null));
        offline.assertError(IllegalStateException.class);
        Message failed = offline.values().get(0).message;
        assertEquals(Message.STATUS_FAILED, (int) failed.getStatus());

        NM.auth().authenticate(AccountDetails.username("u1", "secret", "chat.test", server.getHost(), server.getPort()))
                .blockingAwait(10, TimeUnit.SECONDS);
        // Passing the failed message's entity id resends that row: the id matches, the status
        // turns to sent, and one row with that entity id remains.
        MessageSendProgress resent = sent(NM.thread().sendMessageWithText("later", thread, failed.getEntityID(), 0, null));
        assertEquals(failed.getId(), resent.message.getId());
        assertEquals(Message.STATUS_SENT, (int) resent.message.getStatus());
        assertEquals(1, DaoCore.fetchEntitiesWithProperty(Message.class, MessageDao.Properties.EntityID,
                failed.getEntityID()).size());
    }

    @Test
    public void whatTheFarSideSendsWhileTheUserIsAwayArrivesAtTheNextLogin() throws Exception {
        // the anchor's status reaches a user who follows it
        NM.push().followSomeone(anchor.jid).blockingAwait(10, TimeUnit.SECONDS);
        NM.auth().logout().blockingAwait();
        anchor.sendManagerMessage("u1@chat.test", "Notice", "Your reward is ready");
        // The manager message and the state change both happen while u1 is logged out.
        anchor.state = AnchorState.busy;

        NM.auth().authenticate(AccountDetails.username("u1", "secret", "chat.test", server.getHost(), server.getPort()))
                .blockingAwait(10, TimeUnit.SECONDS);

        NetworkEvent status = null;
        NetworkEvent pop = null;
        // Waits for both events in any order; status events other than busy are skipped, and all
        // other types are dropped.
        while (status == null || pop == null) {
            NetworkEvent event = events.poll(10, TimeUnit.SECONDS);
            assertNotNull(event);
            if (event.type == EventType.AnchorStatusNotify && event.anchorStatus.status == AnchorState.busy) {
                status = event;
            } else if (event.type == EventType.PopManagerMessageDialog) {
                pop = event;
            }
        }
        assertEquals(anchor.jid, status.anchorStatus.jid);
        // The manager message arrives as type 18, with its title under "message-title".
        assertEquals(18, (int) pop.message.getType());
        assertEquals("Notice", pop.message.valueForKey("message-title"));
        // The user row is stored under the display name given to addAnchor.
        assertEquals("Anna", NM.core().loadUserFromJid(anchor.jid).getName());
    }

    @Test
    public void aCallBackRequestReachesTheStanzaListenersOfTheConnection() throws Exception {
        LinkedBlockingQueue<Stanza> stanzas = new LinkedBlockingQueue<>();
        // The filter passes only CallbackIQ stanzas into the queue.
        XMPPManager.shared().getConnection().addAsyncStanzaListener(stanzas::add, stanza -> stanza instanceof CallbackIQ);

        anchor.requestCallback("u1@chat.test");

        CallbackIQ iq = (CallbackIQ) stanzas.poll(10, TimeUnit.SECONDS);
        assertNotNull(iq);
        assertEquals(anchor.jid, iq.getJid());
        // The IQ names the anchor's jid and its resource, "anchor".
        assertEquals("anchor", iq.getResourceName());
    }

    @Test
    public void aSecondLoginOfTheSameAccountEndsTheFirstWithAConflict() throws Exception {
        // A plain Smack connection logs into the same account under resource "second", unencrypted
        // and without sending presence.
        XMPPTCPConnection second = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword("u1", "secret").setXmppDomain("chat.test").setResource("second")
                .setHostAddress(InetAddress.getByName(server.getHost())).setPort(server.getPort())
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).setSendPresence(false).build());
        try {
            second.connect().login();

            // The SDK's own connection reports a conflict and is no longer authenticated; the
            // second connection is closed in finally either way.
            next(EventType.ConnectConflict);
            assertTrue(!XMPPManager.shared().isAuthenticated());
        } finally {
            second.disconnect();
        }
    }

    @Test
    public void aWrongPasswordOrAnUnreachableServerLeavesNoCurrentUser() throws Exception {
        // Logs out first, so each attempt below starts with no session.
        NM.auth().logout().blockingAwait();
        TestObserver<Void> login = NM.auth().authenticate(AccountDetails.username("u1", "wrong", "chat.test",
                server.getHost(), server.getPort())).test();
        login.awaitTerminalEvent(10, TimeUnit.SECONDS);
        // A wrong password fails with a SASL error and sets no current user.
        login.assertError(SASLErrorException.class);
        assertNull(NM.currentUser());

        int port = server.getPort();
        // The port is saved before closing, so the next login targets the same address with nobody
        // listening; exactly one error of any type is expected.
        server.close();
        TestObserver<Void> unreachable = NM.auth().authenticate(AccountDetails.username("u1", "secret", "chat.test",
                server.getHost(), port)).test();
        unreachable.awaitTerminalEvent(10, TimeUnit.SECONDS);
        assertEquals(1, unreachable.errorCount());
        assertNull(NM.currentUser());
        assertTrue(!NM.auth().isAuthenticated());
    }

    @Test
    public void historyPagesGoBackFromTheOldestShownMessage() throws Exception {
        Thread thread = NM.thread().loadThread(anchor.jid).blockingGet();
        for (String text : new String[]{"a", "b", "c"}) {
            // The messages are stored locally, not sent; the 2 ms sleep gives each a distinct
            // date, so the paging order is fixed.
            NM.thread().createMessageWithText(text, false, thread).blockingLast();
            java.lang.Thread.sleep(2);
        }

        // A null start gives the newest page, oldest first ("b", "c"); starting from "b" leaves
        // only "a" older than it.
        List<Message> newest = NM.thread().loadMoreMessagesForThread(null, 2, thread).blockingGet();
        List<Message> older = NM.thread().loadMoreMessagesForThread(newest.get(0), 2, thread).blockingGet();

        assertEquals("b", newest.get(0).valueForKey("text"));
        assertEquals("c", newest.get(1).valueForKey("text"));
        assertEquals(1, older.size());
        assertEquals("a", older.get(0).valueForKey("text"));
        assertEquals("c", thread.getMessagesWithOrder(DaoCore.ORDER_DESC).get(0).valueForKey("text"));

        // Deleting the thread removes its row and every message with it.
        NM.thread().deleteThread(thread).blockingAwait();
        assertNull(DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.EntityID, anchor.jid));
        assertEquals(0, DaoCore.daoSession.getMessageDao().count());
    }
}
