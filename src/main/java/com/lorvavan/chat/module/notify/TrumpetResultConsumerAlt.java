/*
 * RxJava consumer that passes every NetworkEvent, along with the NotificationHelper supplied to
 * its constructor, to NotificationHelper.dispatchEvent.
 */
package com.lorvavan.chat.module.notify;

import io.reactivex.functions.Consumer;
import co.chatsdk.core.events.NetworkEvent;

public final class TrumpetResultConsumerAlt implements Consumer<NetworkEvent> {

    public final NotificationHelper host;

    public TrumpetResultConsumerAlt(NotificationHelper host) {
        this.host = host;
    }

    @Override
    public void accept(final NetworkEvent event) throws Exception {
        NotificationHelper.dispatchEvent(host, event);
    }
}
