// Stand-in for the chat SDK's event handler: one Rx subject that the SDK posts its events on.
package co.chatsdk.core.handlers;

import co.chatsdk.core.events.NetworkEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class EventHandler {

    private final Subject<NetworkEvent> source = PublishSubject.<NetworkEvent>create().toSerialized();

    public Subject<NetworkEvent> source() {
        return source;
    }

    /** The same events, delivered on the main thread. */
    public Observable<NetworkEvent> sourceOnMain() {
        return source.observeOn(AndroidSchedulers.mainThread());
    }
}
