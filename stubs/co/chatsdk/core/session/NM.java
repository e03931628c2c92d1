// Stand-in for the chat SDK's facade (NM): the handlers the app reaches the chat SDK through, and the
// signed-in user. The far side is reached through co.chatsdk.xmpp.XMPPManager.
package co.chatsdk.core.session;

import co.chatsdk.core.dao.User;
import co.chatsdk.core.handlers.AuthenticationHandler;
import co.chatsdk.core.handlers.BlockingHandler;
import co.chatsdk.core.handlers.CoreHandler;
import co.chatsdk.core.handlers.EventHandler;
import co.chatsdk.core.handlers.PushService;
import co.chatsdk.core.handlers.ReportHandler;
import co.chatsdk.core.handlers.ThreadHandler;
import co.chatsdk.core.handlers.UploadHandler;

public final class NM {

    private static final CoreHandler core = new CoreHandler();
    private static final AuthenticationHandler auth = new AuthenticationHandler();
    private static final ThreadHandler thread = new ThreadHandler();
    private static final EventHandler events = new EventHandler();
    private static final BlockingHandler blocking = new BlockingHandler();
    private static final PushService push = new PushService();
    private static final ReportHandler report = new ReportHandler();
    private static final UploadHandler upload = new UploadHandler();

    private NM() {
    }

    public static CoreHandler core() {
        return core;
    }

    public static AuthenticationHandler auth() {
        return auth;
    }

    public static ThreadHandler thread() {
        return thread;
    }

    public static EventHandler events() {
        return events;
    }

    public static BlockingHandler blocking() {
        return blocking;
    }

    public static PushService push() {
        return push;
    }

    public static ReportHandler report() {
        return report;
    }

    public static UploadHandler upload() {
        return upload;
    }

    /** The signed-in user, or null before a login. */
    public static User currentUser() {
        return core.currentUserModel();
    }
}
