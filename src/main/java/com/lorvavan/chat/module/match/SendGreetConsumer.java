/*
 * Subscribes to the send Observable produced by GreetThreadMapper, which is what actually starts
 * sending the greeting. Emitted items go to AutoGreetRecordConsumer, errors go to
 * DbRecordErrorConsumer, and completion goes to an empty action. info and userId stay reachable by
 * the record consumer, which receives this instance.
 */
package com.lorvavan.chat.module.match;

import com.lorvavan.chat.protocol.nano.VCProto;

public final class SendGreetConsumer implements io.reactivex.functions.Consumer {
    public final GreetCallback callback;
    public final VCProto.MsgAutoGreetInfo info;
    public final String userId;

    public SendGreetConsumer(GreetCallback callback, VCProto.MsgAutoGreetInfo info, String userId) {
        this.callback = callback;
        this.info = info;
        this.userId = userId;
    }

    @Override
    public void accept(Object eventObservable) throws Exception {
        ((io.reactivex.Observable) eventObservable).subscribe(new AutoGreetRecordConsumer(this), new DbRecordErrorConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }
}
