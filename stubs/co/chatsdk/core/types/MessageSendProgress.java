// Stand-in for the chat SDK's MessageSendProgress: what a send emits (the stored message, and the
// upload state of its file while it has one).
package co.chatsdk.core.types;

import co.chatsdk.core.dao.Message;

public class MessageSendProgress {

    public final Message message;

    public MessageSendProgress(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
