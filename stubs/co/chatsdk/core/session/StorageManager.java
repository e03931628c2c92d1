// Stand-in for the chat SDK's StorageManager: looks stored users up without creating them.
package co.chatsdk.core.session;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.User;
import co.chatsdk.core.dao.UserDao;

public final class StorageManager {

    private static final StorageManager shared = new StorageManager();

    public static StorageManager shared() {
        return shared;
    }

    /** The stored user with this jid, or null. */
    public User fetchUserWithEntityID(String jid) {
        return DaoCore.fetchEntityWithProperty(User.class, UserDao.Properties.EntityID, jid);
    }
}
