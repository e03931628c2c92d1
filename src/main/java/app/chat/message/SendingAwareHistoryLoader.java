/*
 * Loads a page of up to 30 messages for a thread from a given anchor and maps them to models. It
 * marks the given sender's still-sending models as failed, then emits them sorted oldest first as
 * one list.
 */
package app.chat.message;

import co.chatsdk.core.session.NM;
import app.message.MessageModel;
import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.Thread;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SendingAwareHistoryLoader implements ObservableOnSubscribe<List<MessageModel>> {

    public final Message anchorMessage;
    public final ChatMessageMapper mapper;
    public final String senderId;
    public final Thread thread;

    public SendingAwareHistoryLoader(ChatMessageMapper chatMessageMapper, Message message, Thread thread2, String str) {
        mapper = chatMessageMapper;
        anchorMessage = message;
        thread = thread2;
        senderId = str;
    }

    @Override
    public void subscribe(ObservableEmitter<List<MessageModel>> emitter) {
        try {
            List list = (List) NM.thread().loadMoreMessagesForThread(anchorMessage, 30, thread).blockingGet();
            ArrayList chatMessages = ChatMessageMapper.toChatMessages(mapper, list);
            // Marking runs before sorting, on models still in load order, and it may start a
            // background save of the page.
            ChatMessageMapper.markSendingAsFailed(mapper, chatMessages, list, senderId);
            Collections.sort(chatMessages, new MessageDateComparator());
            emitter.onNext(chatMessages);
            emitter.onComplete();
        } catch (Exception e) {
            // On any failure, including one from marking, an empty list is emitted and the stream
            // completes without an error.
            e.printStackTrace();
            emitter.onNext(new ArrayList());
            emitter.onComplete();
        }
    }
}
