package com.lorvavan.chat.module.notify;

import io.reactivex.functions.Consumer;
import message.ChatMessageEvent;

public final class TrumpetResultConsumerAlt implements Consumer<ChatMessageEvent> {

    public final NotificationHelper host;

    public TrumpetResultConsumerAlt(NotificationHelper host) {
        this.host = host;
    }

    @Override
    public void accept(final ChatMessageEvent event) throws Exception {
        // Passes every event straight to NotificationHelper.dispatchEvent along with the stored
        // host.
        NotificationHelper.dispatchEvent(host, event);
    }
}
