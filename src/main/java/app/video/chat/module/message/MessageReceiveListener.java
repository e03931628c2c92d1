package app.video.chat.module.message;

import app.chat.message.Fruit;
import app.main.core.module.chat.history.binder.message.CallEvent;
import app.message.MessageModel;
import co.chatsdk.core.dao.Thread;

/**
 * A listener of the incoming-message dispatcher that takes the rows as history rows: a new row
 * comes to {@link #onNewMessage}, a row whose translation changed to {@link #onMessageChanged}.
 */
public interface MessageReceiveListener extends Fruit {

    void onNewMessage(Thread thread, CallEvent item);

    void onMessageChanged(CallEvent item);

    @Override
    default void onMessageAdded(Thread thread, MessageModel model) {
        onNewMessage(thread, (CallEvent) model);
    }

    @Override
    default void onMessageUpdated(MessageModel model) {
        onMessageChanged((CallEvent) model);
    }
}
