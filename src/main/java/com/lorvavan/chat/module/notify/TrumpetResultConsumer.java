package com.lorvavan.chat.module.notify;

import io.reactivex.functions.Consumer;
import message.ChatMessageEvent;

public final class TrumpetResultConsumer implements Consumer<ChatMessageEvent> {

    public final NotificationHelper host;

    public TrumpetResultConsumer(NotificationHelper host) {
        this.host = host;
    }

    @Override
    public void accept(final ChatMessageEvent event) throws Exception {
        // Forwards each event unchanged to NotificationHelper.dispatchEvent with the host given at
        // construction.
        NotificationHelper.dispatchEvent(host, event);
    }
}
