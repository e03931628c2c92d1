/*
 * Turns a chat Thread into an Observable that sends the greeting's userMsg through
 * SendMessageSource. It is subscribed on the calling thread, delivers on the main thread and maps
 * each event through MessageMapper.
 */
package com.lorvavan.chat.module.match;

import app.chat.send.MessageMapper;
import app.chat.send.SendMessageSource;

import com.lorvavan.chat.protocol.nano.VCProto;

public final class GreetThreadMapper implements io.reactivex.functions.Function {
    public final VCProto.MsgAutoGreetInfo info;

    public GreetThreadMapper(VCProto.MsgAutoGreetInfo info) {
        this.info = info;
    }

    @Override
    public Object apply(Object o) throws Exception {
        co.chatsdk.core.dao.Thread thread = (co.chatsdk.core.dao.Thread) o;
        SendMessageSource sendMessageSource = new SendMessageSource(thread, info.userMsg);
        io.reactivex.Observable observable = new io.reactivex.internal.operators.observable.ObservableCreate<>(sendMessageSource)
                .subscribeOn(io.reactivex.schedulers.Schedulers.trampoline())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        MessageMapper mapper = new MessageMapper();
        // Nothing is sent here: sending starts only when the returned Observable is subscribed,
        // which SendGreetConsumer does.
        return new io.reactivex.internal.operators.observable.ObservableMap<>(observable, mapper);
    }
}
