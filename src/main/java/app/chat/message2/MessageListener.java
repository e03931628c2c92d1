/*
 * Callback that receives a chat Message when one arrives.
 */
package app.chat.message2;

import co.chatsdk.core.dao.Message;

public interface MessageListener {
    void onMessageReceived(Message message);
}
