package app.chat.message;

import app.message.MessageModel;
import co.chatsdk.core.dao.Thread;

/**
 * Told of each message row the dispatcher receives, and of a row whose translation changed.
 */
public interface Fruit {

    void onMessageAdded(Thread thread, MessageModel model);

    void onMessageUpdated(MessageModel model);
}
