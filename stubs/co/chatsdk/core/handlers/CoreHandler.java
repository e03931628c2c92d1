// Stand-in for the chat SDK's core handler: the signed-in user and user look-ups by jid.
package co.chatsdk.core.handlers;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.User;
import co.chatsdk.core.session.StorageManager;
import co.chatsdk.xmpp.XMPPManager;

import io.reactivex.Completable;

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

    /** The stored user with this bare jid, created (with empty profile) when there is none. */
    public synchronized User loadUserFromJid(String jid) {
        User user = StorageManager.shared().fetchUserWithEntityID(jid);
        if (user == null) {
            user = new User(null, jid, null);
            DaoCore.createEntity(user);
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
