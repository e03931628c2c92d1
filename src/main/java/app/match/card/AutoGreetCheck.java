/*
 * Decides whether an automatic greeting should go to the conversation with one entity, and starts
 * the greeting chain if so. On subscription it looks up the thread by entity id in the local
 * greenDAO session. A greeting is due when there is no such thread, or when that thread stores at
 * most one message. It then asks AutoGreetManager for the greet list through GreetPicker, which
 * reads entityId back from this check. The observer only ever gets onSubscribe and onComplete,
 * never onNext or onError.
 */
package app.match.card;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.MessageDao;
import co.chatsdk.core.dao.ThreadDao;

import app.notify.ImageLoader;
import util.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class AutoGreetCheck extends Observable<Object> {
    public final AutoGreetManager repository;
    public final String entityId;

    public AutoGreetCheck(AutoGreetManager autoGreetManager, String str) {
        this.repository = autoGreetManager;
        this.entityId = str;
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        // The disposable is empty and the work runs synchronously on the subscribing thread, so
        // disposing cannot stop it.
        observer.onSubscribe(io.reactivex.disposables.Disposables.empty());
        AutoGreetManager autoGreetManager = this.repository;
        String entityId = this.entityId;
        boolean shouldGreet = false;
        try {
            QueryBuilder<co.chatsdk.core.dao.Thread> threadQuery = DaoCore.daoSession.queryBuilder(co.chatsdk.core.dao.Thread.class);
            threadQuery.where(ThreadDao.Properties.EntityID.eq(entityId), new WhereCondition[0]);
            List<co.chatsdk.core.dao.Thread> threads = threadQuery.build().list();
            // Only the first matching thread's messages are counted. For example, a thread with 1
            // message gets a greeting, and one with 2 does not.
            if (!ImageLoader.isEmpty(threads)) {
                Long id = threads.get(0).getId();
                QueryBuilder<Message> messageQuery = DaoCore.daoSession.queryBuilder(Message.class);
                messageQuery.where(MessageDao.Properties.ThreadId.eq(id + ""), new WhereCondition[0]);
                // Greet only while the conversation holds at most one message
                if (messageQuery.buildCount().count() <= 1L) {
                    shouldGreet = true;
                }
            } else {
                shouldGreet = true;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        if (!shouldGreet) {
            Logger.log("无需自动发送问候消息!已和该用户收发过消息");
            observer.onComplete();
            return;
        }
        // Completion is signalled right after loadGreetList returns, without waiting for
        // GreetPicker's send, which runs on other schedulers.
        autoGreetManager.loadGreetList(new GreetPicker(this));
        observer.onComplete();
    }
}
