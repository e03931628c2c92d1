/*
 * Sorts history models by their stored message dates; a model without a message or date makes
 * compare throw.
 */
package app.chat.message;

import app.message.MessageModel;

import java.util.Comparator;

// Orders messages by ascending date.
public final class MessageDateComparator implements Comparator<MessageModel> {
    public MessageDateComparator() {
    }

    @Override
    public int compare(MessageModel messageModel, MessageModel messageModel2) {
        // For example, a at 1000 ms and b at 3000 ms gives 2000 > 0, so -1 puts a first.
        long asLong = messageModel2.fetchMessage().getDate().getMillis() - messageModel.fetchMessage().getDate().getMillis();
        if (asLong > 0) {
            return -1;
        }
        return asLong < 0 ? 1 : 0;
    }
}
