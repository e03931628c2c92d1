/*
 * RxJava consumer that forwards each NetworkEvent to the static NotificationHelper.dispatchEvent,
 * together with the NotificationHelper given at construction.
 */
package com.lorvavan.chat.module.notify;

import io.reactivex.functions.Consumer;
import co.chatsdk.core.events.NetworkEvent;

public final class TrumpetResultConsumer implements Consumer<NetworkEvent> {

    public final NotificationHelper host;

    public TrumpetResultConsumer(NotificationHelper host) {
        this.host = host;
    }

    @Override
    public void accept(final NetworkEvent event) throws Exception {
        NotificationHelper.dispatchEvent(host, event);
    }
}
