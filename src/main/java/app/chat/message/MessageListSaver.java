/*
 * Completable source that writes every given message back to the database in list order, then
 * completes; ChatMessageMapper uses it after marking sends as failed.
 */
package app.chat.message;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.Iterator;
import java.util.List;

public final class MessageListSaver implements CompletableOnSubscribe {
    public final List messages;

    public MessageListSaver(List list) {
        this.messages = list;
    }

    @Override
    public void subscribe(CompletableEmitter completableEmitter) throws Exception {
        Iterator it = this.messages.iterator();
        while (it.hasNext()) {
            // A throwing update skips the rest and is reported as onError, not completion.
            DaoCore.updateEntity((Message) it.next());
        }
        completableEmitter.onComplete();
    }
}
