/*
 * Turns SDK network events into ThreadItem notifications for listeners. The constructor subscribes
 * to two filtered event streams, one for private threads added and one for thread details updated.
 * For each event, the thread is copied into a fresh ThreadItem on an io thread. That item is then
 * handed, on the Android main thread, to every listener in the public list through onThreadAdded
 * or onThreadUpdated.
 */
package app.thread.eventbus;

import co.chatsdk.core.dao.Thread;

import co.chatsdk.core.session.NM;

import co.chatsdk.core.events.EventType;
import co.chatsdk.core.events.EventTypeFilter;
import co.chatsdk.core.events.NetworkEvent;

import app.chat.util.ChatUtils;
import app.thread.model.ThreadItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ThreadEventDispatcher {
    /**
     * Both notify methods walk this list in insertion order. Adding or removing a listener inside
     * a callback would make the for-each loop throw ConcurrentModificationException.
     */
    public List<ThreadListener> listeners = new ArrayList();

    /**
     * Both subscriptions start here and no handle is kept, so this class never disposes them. An
     * item that fails to build is skipped: the stream subscribes again for the next event.
     */
    public ThreadEventDispatcher() {
        // private thread added
        Observable<NetworkEvent> source1 = NM.events().source().subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        // Only PrivateThreadAdded events pass the filter. The map builds a new ThreadItem for each
        // event, so no two notifications share an item.
        source1.filter(new EventTypeFilter(EventType.PrivateThreadAdded))
            .map(event -> {
                Thread thread = event.thread;
                ThreadItem item = new ThreadItem();
                ChatUtils.updateConversationFromThread(thread, item);
                return item;
            })
            .doOnError(PrivateThreadNoOpConsumer.INSTANCE)
            .retry()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::notifyThreadAdded, ThreadAddedErrorConsumer.INSTANCE);

        // thread details updated
        Observable<NetworkEvent> source2 = NM.events().source().subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        // Same pipeline as the first subscription, but it passes only ThreadDetailsUpdated events
        // and ends in notifyThreadUpdated.
        source2.filter(new EventTypeFilter(EventType.ThreadDetailsUpdated))
            .map(event -> {
                Thread thread = event.thread;
                ThreadItem item = new ThreadItem();
                ChatUtils.updateConversationFromThread(thread, item);
                return item;
            })
            .doOnError(ThreadDetailsNoOpConsumer.INSTANCE)
            .retry()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::notifyThreadUpdated, ThreadDetailsErrorConsumer.INSTANCE);
    }

    /**
     * Runs on the main thread for each added private thread, and every listener receives the same
     * ThreadItem object.
     */
    public final void notifyThreadAdded(ThreadItem threadItem) {
        for (ThreadListener listener : this.listeners) {
            listener.onThreadAdded(threadItem);
        }
    }

    /**
     * Runs on the main thread for each details update, and every listener receives the same
     * ThreadItem object.
     */
    public final void notifyThreadUpdated(ThreadItem threadItem) {
        for (ThreadListener listener : this.listeners) {
            listener.onThreadUpdated(threadItem);
        }
    }
}
