/*
 * Converts stored chat messages into history rows and checks the row fields. One test sends for
 * real: it starts a ChatServer, adds a user and an anchor, signs in through the XMPP module, sends
 * a gift message and converts the send progress with GiftMessageConverter. The other builds
 * Message objects by hand from a type number and a text payload and passes them through
 * SendMessageConverter to see how each type reads its payload. The server is closed in finally so
 * a failed assertion does not leave it open.
 */
package app.chat.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.main.core.module.chat.history.binder.message.model.VideoCallMessage;
import app.message.MessageStatus;
import app.message.MessageType;
import app.video.chat.module.message.data.extra.story.StoryExtra;

import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.Thread;
import co.chatsdk.core.dao.User;
import co.chatsdk.core.session.NM;
import co.chatsdk.core.types.AccountDetails;
import co.chatsdk.core.types.MessageSendProgress;
import co.chatsdk.xmpp.XMPPModule;

import farside.ChatServer;
import farside.StandInAnchor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** A stored chat message becomes the history row of its type. */
@RunWith(RobolectricTestRunner.class)
public class MessageMapperTest {

    @Test
    public void aSentGiftBecomesASentGiftRowThatFollowsTheSend() throws Exception {
        // Sign-in below reads the address back through getHost and getPort instead of repeating
        // these arguments.
        ChatServer server = new ChatServer("chat.test", 0);
        try {
            server.addUser("u1", "secret");
            StandInAnchor anchor = server.addAnchor("anna", "Anna");
            XMPPModule.activate(ApplicationProvider.getApplicationContext());
            // Blocks for at most ten seconds on sign-in before the anchor's thread is loaded.
            NM.auth().authenticate(AccountDetails.username("u1", "secret", "chat.test", server.getHost(), server.getPort()))
                    .blockingAwait(10, TimeUnit.SECONDS);
            Thread thread = NM.thread().loadThread(anchor.jid).blockingGet();

            // the far side's receipt may come before the first progress is converted: convert the last one
            MessageSendProgress first = co.chatsdk.ChatSdkFarSideTest.sent(NM.thread().sendMessageWithGift("Rose", true, "g1", 30, thread, null, "chat", "gift", 0));
            GiftMessage row = (GiftMessage) new GiftMessageConverter().apply(first);
            assertEquals(MessageType.SentGift, row.type);
            assertEquals(MessageStatus.SendSuccess, row.status);
            assertEquals("g1", row.propId);
            assertEquals(30, row.price);
            assertTrue(row.vip);
            assertEquals("Rose", row.giftTitle);
            // fetchMessage returns the very Message object held by the progress.
            assertSame(first.message, row.fetchMessage());
            // Logs out before the server is closed in finally.
            NM.auth().logout().blockingAwait();
        } finally {
            server.close();
        }
    }

    @Test
    public void eachStoredTypeKeepsItsOwnPayloadRules() throws Exception {
        // Type 10 reads the plain text 125 as the duration 125L and yields a received video-call
        // row with ReceiveSuccess.
        VideoCallMessage finished = (VideoCallMessage) convert(stored(10, "125"));
        assertEquals(125L, finished.duration);
        assertEquals(MessageType.ReceivedVideoCall, finished.type);
        assertEquals(MessageStatus.ReceiveSuccess, finished.status);
        // Type 12 reads a JSON payload: rejected "true" gives callResult 3, and an empty object
        // gives 2.
        assertEquals(3, ((VideoCallMessage) convert(stored(12, "{\"rejected\":\"true\"}"))).callResult);
        assertEquals(2, ((VideoCallMessage) convert(stored(12, "{}"))).callResult);

        // The string gift-price 50 becomes the int 50 and message-reply true sets replied; with no
        // activity key, fromActivity stays false.
        DemandGiftMessage demand = (DemandGiftMessage) convert(stored(19,
                "{\"gift-id\":\"g2\",\"text\":\"please\",\"gift-price\":\"50\",\"message-reply\":true}"));
        assertEquals(50, demand.price);
        assertTrue(demand.replied);
        assertFalse(demand.fromActivity);

        // Unmatched type 99 falls back to a ChatTranslation that keeps the text but leaves jid
        // null even though text-jid is present.
        ChatTranslation unknown = (ChatTranslation) convert(stored(99, "{\"text\":\"hi\",\"text-jid\":\"x@chat.test\"}"));
        assertEquals("hi", unknown.text);
        assertEquals(null, unknown.jid);

        // Type 0 with flags 2 counts as porn-sensitive. A story_id makes the extra a StoryExtra
        // with extraType 1, the id 4 parsed from its string, the tag, and the options in their
        // order.
        ChatTranslation story = (ChatTranslation) convert(stored(0, "{\"text\":\"hey\",\"sensitive_info\":{\"flags\":2},"
                + "\"story_id\":\"4\",\"story_tag\":\"beach\",\"story_options\":[\"yes\",\"no\"]}"));
        assertTrue(story.sensitiveInfo.isPornSensitive());
        assertEquals(1L, story.extraType);
        StoryExtra extra = (StoryExtra) story.extra;
        assertEquals(4, extra.storyId);
        assertEquals("beach", extra.tag);
        assertEquals(Arrays.asList("yes", "no"), extra.options);
        // Without sensitive or story keys, the fallback row has no sensitiveInfo and extraType 0.
        assertEquals(null, unknown.sensitiveInfo);
        assertEquals(0L, unknown.extraType);
    }

    /**
     * Builds an unsaved message whose entity id depends on its type and whose sender has the fixed
     * id 7, so every converted row has a sender.
     */
    private static Message stored(int type, String text) {
        Message message = new Message();
        message.setEntityID("m-" + type);
        message.setType(type);
        message.setTextString(text);
        User peer = new User();
        peer.setId(7L);
        peer.setEntityID("anna@chat.test");
        message.setSender(peer);
        return message;
    }

    /**
     * Wraps the message in a progress with empty strings, because the converter takes a
     * MessageSendProgress and reads its message field.
     */
    private static Object convert(Message message) throws Exception {
        MessageSendProgress progress = new MessageSendProgress("", "");
        progress.message = message;
        return new SendMessageConverter().apply(progress);
    }
}
