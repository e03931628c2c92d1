/*
 * Turns stored chat messages into UI models and, for history loads, marks one sender's
 * still-sending models as failed and writes the stored messages back in the background. The
 * loaders call toChatMessages, then call markSendingAsFailed on its result and on the same source
 * list.
 */
package app.chat.message;

import app.message.MessageModel;
import app.message.MessageStatus;
import io.reactivex.internal.functions.Functions;
import co.chatsdk.core.dao.Message;
import io.reactivex.Completable;
import util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public final class ChatMessageMapper {

    /**
     * Output keeps input order, one model per message; an empty input gives an empty list.
     */
    public static ArrayList toChatMessages(ChatMessageMapper mapper, List<Message> list) {
        ArrayList arrayList = new ArrayList();
        for (Message message : list) {
            arrayList.add(MessageMapper.toModel(message));
        }
        return arrayList;
    }

    public static void markSendingAsFailed(ChatMessageMapper mapper, ArrayList<MessageModel> arrayList, List<Message> list, String str) {
        if (list.size() > 0 && str != null) {
            boolean changed = false;
            for (MessageModel messageModel : arrayList) {
                if (messageModel != null && messageModel.fetchMessage() != null && messageModel.fetchMessage().getSender() != null && str.equals(messageModel.fetchMessage().getSender().getEntityID()) && messageModel.status == MessageStatus.Sending) {
                    messageModel.status = MessageStatus.SendFailed;
                    messageModel.fetchMessage().setStatus(3);
                    changed = true;
                }
            }
            // Only when a model changed is the whole source list saved through MessageListSaver,
            // not just the changed messages, with errors sent to ErrorLogger.
            if (changed) {
                FileUtils.subscribeCompletable(Completable.create(new MessageListSaver(list)), new ErrorLogger(), Functions.EMPTY_ACTION);
            }
        }
    }
}
