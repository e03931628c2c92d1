package app.main.core.module.chat.history.binder.message;

import app.chat.message.repository.meta.model.MessageMeta;
import app.message.MessageModel;
import co.chatsdk.core.dao.Message;

/**
 * One row of a chat history list: the stored message's identity, type and send state (in
 * MessageModel, whose extraType 1 with a story extra marks a story-line message) plus what the
 * rows show beside it.
 */
public class CallEvent extends MessageModel {

    public int categoryId;
    public MessageMeta meta;
    public boolean played;
    public boolean syncedFromServer;
    public long date;
    public boolean skipRewardStatus;

    /** The stored message this row shows (the notifier hands it on to a dialog). */
    public Message buildMessage() {
        return fetchMessage();
    }
}
