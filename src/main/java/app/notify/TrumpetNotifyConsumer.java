/*
 * Passes each NetworkEvent from an RxJava stream to the presenter's dispatchEvent. Any other item
 * fails the cast and throws ClassCastException.
 */
package app.notify;

import co.chatsdk.core.events.NetworkEvent;
import io.reactivex.functions.Consumer;

public class TrumpetNotifyConsumer implements Consumer{
    public final NotifyManager presenter;

    public TrumpetNotifyConsumer(NotifyManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {
        NetworkEvent event = (NetworkEvent)o;
        presenter.dispatchEvent(event);
    }
}
