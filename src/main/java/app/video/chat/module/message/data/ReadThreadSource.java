package app.video.chat.module.message.data;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.Thread;
import co.chatsdk.core.events.NetworkEvent;
import co.chatsdk.core.session.NM;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Marks every unread message of a chat's thread read, then tells the thread's listeners (the
 * conversation list recounts its unread badge). Emits whether any message changed.
 */
public final class ReadThreadSource implements ObservableOnSubscribe<Boolean> {

    public final Thread thread;

    public ReadThreadSource(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        boolean changed = false;
        if (thread != null) {
            for (Message message : thread.getMessages()) {
                if (!message.wasRead()) {
                    message.setIsRead(true);
                    DaoCore.updateEntity(message);
                    changed = true;
                }
            }
            if (changed) {
                NM.events().source().onNext(NetworkEvent.threadDetailsUpdated(thread));
            }
        }
        emitter.onNext(changed);
        emitter.onComplete();
    }
}
