/*
 * Loads one page of up to 30 messages for a thread, maps them to models, and emits them sorted
 * oldest first as a single list, then completes.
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

public final class HistoryLoader implements ObservableOnSubscribe<List<MessageModel>> {

    public final Message anchorMessage;
    public final ChatMessageMapper mapper;
    public final Thread thread;

    public HistoryLoader(ChatMessageMapper chatMessageMapper, Thread thread2) {
        mapper = chatMessageMapper;
        // The anchor is always null here, so each load asks the thread API for a page with no
        // anchor message.
        anchorMessage = null;
        thread = thread2;
    }

    @Override
    public void subscribe(ObservableEmitter<List<MessageModel>> emitter) {
        try {
            List list = (List) NM.thread().loadMoreMessagesForThread(anchorMessage, 30, thread).blockingGet();
            ArrayList arrayList = ChatMessageMapper.toChatMessages(mapper, list);
            Collections.sort(arrayList, new MessageDateComparator());
            emitter.onNext(arrayList);
            emitter.onComplete();
        } catch (Exception e) {
            // Any failure still ends with an empty list and completion, so subscribers never see
            // onError from this source.
            e.printStackTrace();
            emitter.onNext(new ArrayList());
            emitter.onComplete();
        }
    }
}
