package lookup;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Thread;
import co.chatsdk.core.dao.ThreadDao;
import co.chatsdk.core.dao.User;
import co.chatsdk.core.dao.UserDao;

/** Finds the stored chat user and chat thread of a jid (their entity id), or null. */
public final class IdHelper {

    private IdHelper() {
    }

    public static User findUser(String jid) {
        return DaoCore.fetchEntityWithProperty(User.class, UserDao.Properties.EntityID, jid);
    }

    public static Thread findThread(String jid) {
        return DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.EntityID, jid);
    }
}
