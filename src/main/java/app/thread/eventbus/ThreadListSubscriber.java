/*
 * Builds the conversation list from the local chat database on subscribe, emits one
 * List<ThreadItem>, then completes. Two raw SQL queries run in order. The first returns threads of
 * type 1, 2, 8 or 16 that have messages not of type 46, joined with an unread count and their
 * newest such message. The second returns threads of those types with no such message.
 * ChatUtils.bindMessageFromCursor fills a ThreadItem from each row of either query, and every row
 * faces the same keep test. The result therefore lists messaged threads first and message-less
 * threads after, with no sorting.
 */
package app.thread.eventbus;

import android.database.Cursor;
import android.text.TextUtils;

import co.chatsdk.core.dao.DaoCore;

import co.chatsdk.core.session.NM;

import co.chatsdk.xmpp.XMPPManager;
import co.chatsdk.core.session.StorageManager;

import app.chat.util.ChatUtils;
import app.session.SessionManager;
import app.thread.model.ThreadItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class ThreadListSubscriber implements ObservableOnSubscribe<List<ThreadItem>> {

    public ThreadListSubscriber(ThreadListSource source) {
    }

    @Override
    public void subscribe(final ObservableEmitter<List<ThreadItem>> emitter) throws Exception {
        // The current user's id goes to the binder and is also spliced into both queries. There,
        // "USER_ID is not" drops the user's own link row, so each row describes another
        // participant of the thread.
        long userId = NM.currentUser().getId();
        // A row whose jid equals this service name is kept regardless of its profile.
        String current_jid = XMPPManager.shared().getServiceName();
        List<ThreadItem> items = new ArrayList();
        StorageManager storage = StorageManager.shared();

        // Threads with messages, joined with their unread count and latest message
        String selectsql = "select * from (" +
                "select ENTITY_ID as USER_ID, METADATA, THREAD_ID from USER ," +
                "(select USER_ID, THREAD_ID from USER_THREAD_LINK where USER_THREAD_LINK.THREAD_ID in (" +
                "select THREAD._id from THREAD where THREAD.TYPE in (1,2,8,16) ) AND USER_ID is not "+NM.currentUser().getId()+" )" +
                " where USER._id = USER_ID) as db1,\n                " +
                "(select THREAD_ID, SUM(UNREAD) as UNREAD from (" +
                "select distinct THREAD_ID, 0 as UNREAD from MESSAGE where " +
                " MESSAGE.TYPE NOT IN (46) " +
                " AND (IS_READ is 1) " +
                " union " +
                "select distinct THREAD_ID, count(*) as UNREAD from MESSAGE where " +
                " MESSAGE.TYPE NOT IN (46) " +
                " AND (IS_READ is not 1) group by THREAD_ID) group by THREAD_ID) as db2, \n" +
                "(select max(DATE) as MAXDATE , * from (select * from MESSAGE where " +
                " MESSAGE.TYPE NOT IN (46) " +
                " AND MESSAGE.THREAD_ID in( select THREAD._id from THREAD where THREAD.TYPE in (1,2,8,16)) " +
                ") group by THREAD_ID) as db3 \n" +
                "where db1.THREAD_ID = db2.THREAD_ID AND db2.THREAD_ID = db3.THREAD_ID";
        // The unread subquery unions a 0 row for threads with read messages with a count row for
        // threads with unread ones, then sums them per thread. For example, 2 read and 3 unread
        // messages give rows (T,0) and (T,3), so UNREAD is 3, and an all-read thread gets 0.
        Cursor c = DaoCore.daoSession.getDatabase().rawQuery(selectsql, null);
        String cursorText = "c:"+c;
        if(c!=null) {
            try {
                // When the cursor has no rows, moveToFirst returns false and nothing is added.
                // Otherwise the loop binds rows until moveToNext reports the end.
                if(c.moveToFirst()) {
                    for (; ; ) {
                        ThreadItem conversation = new ThreadItem();
                        // The flag is true for these rows, which carry the unread and
                        // latest-message columns. The second query passes false because its rows
                        // have only user and thread columns.
                        ChatUtils.bindMessageFromCursor(c, conversation, userId, true);

                        // A row is kept when its jid equals the service name, or when it has a
                        // profile whose jid differs from the session manager's jid. A row with a
                        // null profile and a different jid is dropped.
                        if (TextUtils.equals(current_jid, conversation.jid) ||
                                (null != conversation.profile && !TextUtils.equals(conversation.profile.getJId(), SessionManager.getInstance().getManagerJid()))) {
                            items.add(conversation);
                        }

                        if (!c.moveToNext())
                            break;
                    }
                }
            }finally{
                // Closing in finally means a failure while binding still releases the cursor
                // before the exception leaves subscribe.
                if(!c.isClosed()) {
                    c.close();
                }
            }
        }
        storage = StorageManager.shared();
        // Threads without any counted message
        selectsql=  "select ENTITY_ID as USER_ID, METADATA, THREAD_ID from USER ,"+
                "(select USER_ID, THREAD_ID from USER_THREAD_LINK where USER_THREAD_LINK.THREAD_ID in \n"+
                "(select THREAD._id from THREAD where THREAD.TYPE in (1,2,8,16) AND  THREAD._id not in \n"+
                "              (select MESSAGE.THREAD_ID from MESSAGE WHERE  MESSAGE.TYPE NOT IN (46)  group by MESSAGE.THREAD_ID) ) "+
                "AND USER_ID is not "+NM.currentUser().getId()+" ) where USER._id = USER_ID";
        // This query selects the same user columns, limited to threads whose id never appears
        // among counted messages, so no thread is returned by both queries.
        c=  DaoCore.daoSession.getDatabase().rawQuery(selectsql, null);
        cursorText = "c:"+c;
        if(c!=null){
            try {
                if (c.moveToFirst()) {
                    for (; ; ) {
                        ThreadItem conversation = new ThreadItem();
                        // Rows here have no message columns, hence the false flag. The keep test
                        // that follows is the same as in the first loop.
                        ChatUtils.bindMessageFromCursor(c, conversation, userId, false);
                        if (TextUtils.equals(current_jid, conversation.jid) ||
                            (null != conversation.profile && !TextUtils.equals(conversation.profile.getJId(), SessionManager.getInstance().getManagerJid()))) {
                            items.add(conversation);
                        }

                        if (!c.moveToNext())
                            break;
                    }
                }
            }finally{
                if(!c.isClosed()) {
                    c.close();
                }
            }
        }
        items.size();
        // The list is emitted once, possibly empty, and then completed. An exception thrown
        // earlier ends the subscription with an error instead of a list.
        emitter.onNext(items);
        emitter.onComplete();
    }
}
