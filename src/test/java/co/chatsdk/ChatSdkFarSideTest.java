package co.chatsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.Thread;
import co.chatsdk.core.events.EventType;
import co.chatsdk.core.events.NetworkEvent;
import co.chatsdk.core.session.NM;
import co.chatsdk.core.types.AccountDetails;
import co.chatsdk.core.types.MessageSendProgress;
import co.chatsdk.xmpp.XMPPManager;
import co.chatsdk.xmpp.XMPPModule;

import farside.ChatServer;
import farside.StandInAnchor;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Sending and receiving chat messages through the chat SDK and its far side. */
@RunWith(RobolectricTestRunner.class)
public class ChatSdkFarSideTest {

    private ChatServer server;
    private StandInAnchor anchor;
    private final LinkedBlockingQueue<NetworkEvent> events = new LinkedBlockingQueue<>();
    private Disposable subscription;

    @Before
    public void setUp() throws Exception {
        server = new ChatServer("chat.test", 0);
        server.addUser("u1", "secret");
        anchor = server.addAnchor("anna", "Anna");
        XMPPModule.activate(ApplicationProvider.getApplicationContext());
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

    private NetworkEvent next(EventType type) throws InterruptedException {
        while (true) {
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

        MessageSendProgress last = NM.thread().sendMessageWithText("hello", thread, null, 0, null)
                .timeout(10, TimeUnit.SECONDS).blockingLast();

        assertEquals(Message.STATUS_SENT, (int) last.message.getStatus());
        NetworkEvent reply = next(EventType.MessageAdded);
        assertEquals(anchor.jid, reply.thread.getEntityID());
        assertEquals("Anna read your message 1: \"hello\"", reply.message.valueForKey("text"));
        assertTrue(!reply.message.wasRead());
    }
}
