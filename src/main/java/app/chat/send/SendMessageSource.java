/*
 * Observable source that creates a local text message in a thread and reports it as sent. On
 * subscribe it persists a new Message and fills in sender, random id, date and flags, then adds it
 * to the thread. It emits one MessageSendProgress carrying the message. After that it sets status
 * 2, saves again, posts thread-update events and completes.
 */
package app.chat.send;

import co.chatsdk.core.types.MessageSendProgress;
import co.chatsdk.core.session.NM;
import co.chatsdk.core.events.NetworkEvent;

import io.reactivex.Observable;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;

import java.util.UUID;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SendMessageSource implements ObservableOnSubscribe<MessageSendProgress> {
    public final co.chatsdk.core.dao.Thread thread;
    public final String text;

    public SendMessageSource(co.chatsdk.core.dao.Thread thread, String message) {
        this.text = message;
        this.thread = thread;
    }

    @Override
    public final void subscribe(ObservableEmitter<MessageSendProgress> emitter) throws Exception {
        // The entity is created before its fields are set; updateEntity below persists the later
        // status change.
        Message message = new Message();
        DaoCore.createEntity(message);

        message.setSender(NM.currentUser());
        message.setEntityID(UUID.randomUUID().toString());
        message.setDate(new org.joda.time.DateTime(System.currentTimeMillis()));
        message.setIsRead(Boolean.valueOf(true));
        message.setStatus((Integer) 1);

        message.setDelivered((Integer) 1);
        message.setTextString(text);
        message.setType((Integer) 0);
        message.setCategoryID((Integer) 100);
        thread.addMessage(message);
        // The progress is built with two empty strings and carries the message only through its
        // message field.
        MessageSendProgress uploadedImage = new MessageSendProgress("", "");
        uploadedImage.message = message;
        NM.events().source().onNext(NetworkEvent.threadDetailsUpdated(thread));
        io.reactivex.ObservableEmitter<MessageSendProgress> createOnSend = (io.reactivex.ObservableEmitter) emitter;
        // Subscribers receive the message while its status is still 1; status 2 is set only after
        // onNext returns.
        createOnSend.onNext(uploadedImage);
        message.setStatus((Integer) 2);
        DaoCore.updateEntity(message);
        NM.events().source().onNext(NetworkEvent.threadDetailsUpdated(message.getThread()));
        createOnSend.onComplete();
    }
}
