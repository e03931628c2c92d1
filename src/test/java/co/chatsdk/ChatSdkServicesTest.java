/*
 * Tests the chat SDK's services against a local ChatServer that holds the user u1 and the anchors
 * anna and bea. Before each test the XMPP module is activated and u1 logs in. Each test then calls
 * NM's blocking, push, report and upload services and checks either the answers the services
 * return or what the server kept. After each test the SDK logs out while the server is still
 * running, and only then is the server closed.
 */
package co.chatsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import co.chatsdk.core.dao.User;
import co.chatsdk.core.session.NM;
import co.chatsdk.core.types.AccountDetails;
import co.chatsdk.core.types.AnchorState;
import co.chatsdk.core.types.AnchorStatus;
import co.chatsdk.core.types.AnchorVideoInfo;
import co.chatsdk.core.types.FollowListResponse;
import co.chatsdk.core.types.UploadType;
import co.chatsdk.xmpp.ServiceConfigurator;
import co.chatsdk.xmpp.XMPPManager;
import co.chatsdk.xmpp.XMPPModule;

import farside.ChatServer;
import farside.StandInAnchor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The chat SDK's services (block list, follows, anchor status and clips, reports, uploads) against the far side. */
@RunWith(RobolectricTestRunner.class)
public class ChatSdkServicesTest {

    /**
     * A fresh server for each test; login reads its host and port back from it instead of assuming
     * them.
     */
    private ChatServer server;
    private StandInAnchor anna;
    private StandInAnchor bea;

    @Before
    public void setUp() throws Exception {
        // The port passed here is 0, so setUp and login go by getHost and getPort rather than a
        // fixed number.
        server = new ChatServer("chat.test", 0);
        server.addUser("u1", "secret");
        anna = server.addAnchor("anna", "Anna");
        bea = server.addAnchor("bea", "Bea");
        // The module must be activated before NM.auth() is used, so this step comes ahead of the
        // login.
        XMPPModule.activate(ApplicationProvider.getApplicationContext());
        // The login is waited on for up to ten seconds, and the boolean that the timed
        // blockingAwait returns is not checked.
        NM.auth().authenticate(AccountDetails.username("u1", "secret", "chat.test", server.getHost(), server.getPort()))
                .blockingAwait(10, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        // The SDK logs out first, so its session ends while the server it is connected to is still
        // open.
        NM.auth().logout().blockingAwait();
        server.close();
    }

    @Test
    public void theServiceJidsComeFromTheBackendsComponentsElseFromTheLoginDomain() {
        assertEquals("service@chat.test", XMPPManager.shared().getServiceName());
        assertEquals("android", ServiceConfigurator.preferences.getString(ServiceConfigurator.RESOURCE));
        Bundle components = new Bundle();
        components.putString(ServiceConfigurator.HELP_SERVICE, "help@chat.test");
        // A help-service component is configured, so the help JID is taken from the components
        // instead of the domain.
        ServiceConfigurator.configure(components);
        try {
            assertEquals("help@chat.test", ServiceConfigurator.getServiceJid());
            assertEquals("payhelp@chat.test", XMPPManager.shared().getPayHelpServiceName());
        } finally {
            // The preferences are static, so they are cleared in finally to keep the configured
            // component from reaching later tests.
            ServiceConfigurator.preferences.clear();
        }
    }

    @Test
    public void aUserNotSeenYetGetsTheProfileTheServerKeeps() {
        // Cleo is added after login, so the client has not seen this user; loading by JID has to
        // fetch the profile from the server.
        server.addAnchor("cleo", "Cleo");
        assertEquals("Cleo", NM.core().loadUserFromJid("cleo@chat.test").getName());
        // For a JID the server does not know, a User still comes back, but its name is null.
        assertNull(NM.core().loadUserFromJid("nobody@chat.test").getName());
    }

    @Test
    public void blockingAndFollowingAreKeptByTheServer() {
        NM.blocking().blockUser(anna.jid).blockingAwait();
        NM.blocking().blockUser(bea.jid).blockingAwait();
        // After blocking both anchors and unblocking anna, only bea is left on the block list.
        NM.blocking().unblockUser(anna.jid).blockingAwait();
        assertTrue(NM.blocking().isBlocked(bea.jid));
        assertFalse(NM.blocking().isBlocked(anna.jid));
        // The block list is read back from the server: it holds exactly one entry, bea.
        List<User> blocked = NM.blocking().getBlockList().blockingFirst();
        assertEquals(1, blocked.size());
        assertEquals(bea.jid, blocked.get(0).getEntityID());

        NM.push().followSomeone(anna.jid).blockingAwait();
        NM.push().followSomeone(bea.jid).blockingAwait();
        NM.push().unFollowSomeone(bea.jid).blockingAwait();
        assertTrue(NM.push().isFollowing(anna.jid).blockingFirst());
        assertFalse(NM.push().isFollowing(bea.jid).blockingFirst());
    }

    @Test
    public void followListsArePagedAndCountTheWholeList() throws Exception {
        for (StandInAnchor anchor : new StandInAnchor[]{anna, bea, server.addAnchor("cleo", "Cleo")}) {
            NM.push().followSomeone(anchor.jid).blockingAwait();
        }
        // The arguments are page 1 with a page size of 2; over anna, bea and cleo this is the
        // third entry alone, while total still counts all 3.
        FollowListResponse second = NM.push().getFollowingList(1, 2).blockingFirst();
        assertEquals(3, second.total);
        assertEquals(1, second.entries.size());
        assertEquals("cleo@chat.test", second.entries.get(0).jid);
        // Nobody follows u1, so the follower list's total is 0.
        assertEquals(0, NM.push().getFollowerList(0, 10).blockingFirst().total);
    }

    @Test
    public void anchorStatusAndClipsComeFromTheAnchorsState() throws Exception {
        // Bea is set to busy, anna keeps the online state, and a JID the server does not know
        // comes back offline.
        bea.state = AnchorState.busy;
        anna.addVideo("v1", "file:///thumb1.jpg", "file:///v1.mp4", 0, true);
        // Clip v1 is free and unlocked; clip v2 costs 30 and is locked.
        anna.addVideo("v2", "file:///thumb2.jpg", "file:///v2.mp4", 30, false);

        // The statuses come back in the same order as the JIDs that were asked for.
        List<AnchorStatus> statuses = NM.push().getAnchorStatus(Arrays.asList(anna.jid, bea.jid, "gone@chat.test")).blockingFirst();
        assertEquals(AnchorState.online, statuses.get(0).status);
        assertEquals(AnchorState.busy, statuses.get(1).status);
        assertEquals(AnchorState.offline, statuses.get(2).status);

        NM.blocking().blockUser(anna.jid).blockingAwait();
        // Anna is blocked, so she is left out of the extra anchors and only bea is returned.
        assertEquals(Arrays.asList(bea.jid), NM.push().getExtraAnchors("127.0.0.1", "app", 5).blockingFirst());

        List<AnchorVideoInfo> videos = NM.push().getAnchorVideo(anna.jid).blockingFirst();
        assertEquals("file:///v1.mp4", videos.get(0).videoUrl);
        // A locked clip comes back with no video URL, but its price is still given.
        assertNull(videos.get(1).videoUrl);
        assertEquals(30, videos.get(1).price);
        assertFalse(videos.get(1).unlocked);
    }

    @Test
    public void reportsCallBackRepliesAndUploadsReachTheServer() throws Exception {
        // The server records the report with its JID and its reason code, 2.
        NM.report().reportYou(anna.jid, 2, "spam", null).blockingAwait();
        assertEquals(anna.jid, server.reports.get(0).getString("jid"));
        assertEquals(2, server.reports.get(0).getInt("reason"));

        assertTrue(NM.push().sendCallbackReply(anna.jid, "anchor", false, "busy").blockingFirst());
        assertEquals("u1@chat.test refused busy", anna.callbackReplies.get(0));
        // For a JID the server does not know, the callback reply comes back false.
        assertFalse(NM.push().sendCallbackReply("gone@chat.test", "anchor", true, "").blockingFirst());

        File picture = File.createTempFile("report", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The three bytes that are uploaded must be served back unchanged at the URL the upload
        // returns.
        String url = NM.upload().uploadFile2(picture, UploadType.image, null).blockingFirst().url;
        try (InputStream kept = new URL(url).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, kept.readAllBytes());
        }
    }
}
