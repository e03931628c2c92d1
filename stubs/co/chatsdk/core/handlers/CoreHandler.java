// Stand-in for the chat SDK's core handler: the signed-in user, and user look-ups by jid that fetch a
// missing profile from the server.
package co.chatsdk.core.handlers;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.User;
import co.chatsdk.core.session.StorageManager;
import co.chatsdk.xmpp.XMPPManager;

import io.reactivex.Completable;

import org.json.JSONObject;

public class CoreHandler {

    private User currentUser;

    public User currentUserModel() {
        return currentUser;
    }

    public String getCurrentUserEntityID() {
        return currentUser == null ? null : currentUser.getEntityID();
    }

    public void setCurrentUser(User user) {
        currentUser = user;
    }

    public boolean isAuthenticated() {
        return XMPPManager.shared().isAuthenticated();
    }

    /**
     * The stored user with this bare jid, created when there is none. A user without a profile gets
     * the one the server keeps (blocking), when connected.
     */
    public synchronized User loadUserFromJid(String jid) {
        User user = StorageManager.shared().fetchUserWithEntityID(jid);
        if (user == null) {
            user = new User(null, jid, null);
            DaoCore.createEntity(user);
        }
        if (user.getMetadata() == null && XMPPManager.shared().isAuthenticated()) {
            try {
                JSONObject answer = XMPPManager.shared().request("profile", new JSONObject().put("jid", jid));
                if (answer.has("metadata")) {
                    user.setMetadata(answer.getString("metadata"));
                    DaoCore.updateEntity(user);
                }
            } catch (Exception e) {
                // kept without a profile; the next look-up asks again
            }
        }
        return user;
    }

    /** Saves the signed-in user's profile; the far side reads it from the user's presence. */
    public Completable pushUser() {
        return Completable.fromAction(() -> {
            DaoCore.updateEntity(currentUser);
            XMPPManager.shared().sendPresence();
        });
    }

    public void reconnect() {
        XMPPManager.shared().reconnect();
    }
}
