/*
 * On subscribe, builds the list of thread entries for the current user from two raw SQL reads of
 * the local chat database, then emits that list once and completes. The first query returns
 * threads of the listed types that have messages, joined with their unread counts and their latest
 * message. The second returns threads of those types that have no counted messages.
 * ThreadHelper.fillFromCursor turns each cursor row into a CallbackEvent, which is kept only if it
 * passes the same user filter. The list therefore holds message threads first and then empty ones,
 * in cursor order.
 */
package app.chat.thread;

import android.database.Cursor;
import android.text.TextUtils;

import io.reactivex.Observable;

import co.chatsdk.core.dao.DaoCore;

import com.lorvavan.chat.model.UserProfile;

import co.chatsdk.core.session.NM;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ac.ThreadHelper;

import o1.IdHelper;
import o1.UserSession;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.session.SessionManager;

import wf.CallbackEvent;

public final class ThreadListSubscriber implements ObservableOnSubscribe<List<CallbackEvent>> {

    @Override
    public final void subscribe(ObservableEmitter<List<CallbackEvent>> emitter) throws Exception {
        // Id of the logged-in user, passed to fillFromCursor for every row.
        long selfId = NM.currentUser().getId();
        // Session jid, used below to keep rows whose userId matches it.
        String jid = UserSession.current.getJid();

        List<CallbackEvent> callbackEvents = new ArrayList<>();
        // Get threads with messages
        Integer[] ids = IdHelper.ids;
        // db1 pairs each thread of type 1, 2, 8 or 16 with its members other than the current user
        // id, plus their METADATA. db2 gives each thread's unread count: it unions a 0 row for
        // threads with read messages and a count row for unread ones, then sums them, so 3 unread
        // plus some read messages gives 0 + 3 = 3. db3 takes each thread's newest message through
        // SQLite's max() bare-column rule. TYPE 46 messages are left out throughout, and only
        // threads present in all three parts survive the join.
        String query = "select * from (select ENTITY_ID as USER_ID, METADATA, THREAD_ID from "
                + "USER "
                + ",(select USER_ID, THREAD_ID from "
                + "USER_THREAD_LINK where "
                + "USER_THREAD_LINK"
                + ".THREAD_ID in "
                + "(select "
                + "THREAD._id from "
                + "THREAD "
                + "where "
                + "THREAD.TYPE "
                + "in (1,2,8,16) "
                + ")"
                + " AND USER_ID is not "
                + NM.currentUser().getId()
                + " ) where "
                + "USER._id = USER_ID) as db1,\n"
                + "                (select THREAD_ID, SUM(UNREAD) as UNREAD from "
                + "(select "
                + "distinct "
                + "THREAD_ID, 0"
                + " as UNREAD"
                + " from "
                + "MESSAGE"
                + " where  "
                + "MESSAGE"
                + ".TYPE NOT IN (46) "
                + " AND ("
                + "IS_READ"
                + " is 1) "
                + " union select "
                + "distinct "
                + "THREAD_ID, count(*) as "
                + "UNREAD"
                + " from "
                + "MESSAGE "
                + "where  "
                + "MESSAGE.TYPE NOT IN (46) "
                + " AND ("
                + "IS_READ"
                + " is not 1) group by THREAD_ID) group by THREAD_ID) as db2, \n"
                + "(select max(DATE) as MAXDATE , * from (select * from "
                + "MESSAGE"
                + " where  "
                + "MESSAGE"
                + ".TYPE NOT IN (46) "
                + " AND "
                + "MESSAGE"
                + ".THREAD_ID in( select "
                + "THREAD._id from "
                + "THREAD "
                + "where "
                + "THREAD.TYPE in (1,2,8,16)) ) group by THREAD_ID) as db3 \nwhere db1.THREAD_ID = db2.THREAD_ID AND db2.THREAD_ID = db3.THREAD_ID";

        // No bound arguments are passed, because the user id is already written into the query
        // text.
        Cursor c = DaoCore.daoSession.getDatabase().rawQuery(query, null);
        Objects.toString(c);

        if (c != null) {
            try {
                // moveToFirst returns false on an empty result, so the loop is skipped and nothing
                // is added.
                if (c.moveToFirst()) {
                    do {
                        CallbackEvent threadEvent = new CallbackEvent();
                        // The last argument is true here and false for the empty-thread rows
                        // below.
                        ThreadHelper.fillFromCursor(c, threadEvent, selfId, true);
                        // A row is kept if its userId equals the session jid, or if it has a
                        // profile whose jid differs from the manager jid; a row with no profile
                        // and a different userId is dropped.
                        if (TextUtils.equals(jid, threadEvent.userId) || (threadEvent.userProfile != null
                                && !TextUtils.equals(threadEvent.userProfile.getJId(), SessionManager.getInstance().getManagerJid()))) {
                            callbackEvents.add(threadEvent);
                        }
                    } while (c.moveToNext());
                }
            } finally {
                // Closing in finally releases the cursor even when filling an entry throws.
                if (!c.isClosed()) {
                    c.close();
                }
            }
        }

        // Get empty threads
        Integer[] ids2 = IdHelper.ids;
        // Uses the same member join as db1, but only for threads with no message outside TYPE 46,
        // so no thread returned here can also appear in the first query.
        String query2 = "select ENTITY_ID as USER_ID, METADATA, THREAD_ID from "
                + "USER "
                + ",(select USER_ID, THREAD_ID from "
                + "USER_THREAD_LINK where "
                + "USER_THREAD_LINK"
                + ".THREAD_ID in \n"
                + "(select "
                + "THREAD._id from "
                + "THREAD "
                + "where "
                + "THREAD.TYPE "
                + "in (1,2,8,16)"
                + " AND "
                + " THREAD._id not in \n"
                + "              (select MESSAGE.THREAD_ID from MESSAGE WHERE  MESSAGE.TYPE NOT IN (46) "
                + " group by MESSAGE.THREAD_ID)"
                + " )"
                + " AND USER_ID is not "
                + NM.currentUser().getId()
                + " ) where "
                + "USER._id = USER_ID";

        Cursor c2 = DaoCore.daoSession.getDatabase().rawQuery(query2, null);
        Objects.toString(c2);

        if (c2 != null) {
            try {
                if (c2.moveToFirst()) {
                    do {
                        CallbackEvent threadEvent = new CallbackEvent();
                        // These rows carry only the USER_ID, METADATA and THREAD_ID columns.
                        ThreadHelper.fillFromCursor(c2, threadEvent, selfId, false);
                        if (TextUtils.equals(jid, threadEvent.userId) || (threadEvent.userProfile != null
                                && !TextUtils.equals(threadEvent.userProfile.getJId(), SessionManager.getInstance().getManagerJid()))) {
                            callbackEvents.add(threadEvent);
                        }
                    } while (c2.moveToNext());
                }
            } finally {
                if (!c2.isClosed()) {
                    c2.close();
                }
            }
        }

        callbackEvents.size();

        io.reactivex.ObservableEmitter createEmitter = (io.reactivex.ObservableEmitter) emitter;
        // The whole list, possibly empty, goes out as a single item and is followed by completion;
        // an exception thrown earlier means neither call is reached.
        createEmitter.onNext(callbackEvents);
        createEmitter.onComplete();
    }

}
