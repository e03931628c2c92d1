/*
 * List-row model of a conversation that loads its database Thread on demand. Equality and hashing
 * use only jid and type, so items with the same jid and type are equal whatever their unread
 * count, profile or loaded thread. Because equals also requires the same runtime class, a
 * PinnedThread never equals a plain ThreadItem.
 */
package app.thread.model;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Thread;
import co.chatsdk.core.dao.ThreadDao;

import com.lorvavan.chat.model.UserProfile;

import app.main.core.module.chat.history.binder.message.CallEvent;
import app.ui.status.OnlineStatusItem;

import co.chatsdk.core.session.StorageManager;

public class ThreadItem implements OnlineStatusItem {
    public Thread thread = null;
    public ThreadType type = ThreadType.Normal;
    public int unread = 0;
    public CallEvent presence = null;
    public UserProfile profile = null;
    public String jid = null;
    public long threadId = -1;
    public int onlineStatus = -1;


    /**
     * Fetches by threadId only while thread is null and threadId is not the -1 default. A found
     * thread is cached in the field, and a null result leaves the field null, so the next call
     * fetches again.
     */
    public Thread getThread() {
        // load the thread lazily from its stored id
        if (thread == null && threadId != -1) {
            StorageManager storage = StorageManager.shared();
            thread = DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.Id, threadId);
        }
        return thread;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            ThreadItem threadItem = (ThreadItem) obj;
            if (jid != null ? !jid.equals(threadItem.jid) : threadItem.jid != null) {
                return false;
            }
            return type == threadItem.type;
        }

    }

    @Override
    public String getJid() {
        return jid;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the value is 31 times the jid hash plus the type hash, and a
        // null jid or type contributes 0.
        int result = jid != null ? jid.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public void setOnlineStatus(int status) {
        this.onlineStatus = status;
    }
}
