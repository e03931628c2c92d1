/*
 * Sends one automatic greeting once the greeting list arrives. It picks an entry at random and
 * loads the target user through UserLoader. The result moves to the main thread, GreetThreadMapper
 * turns it into a send observable, and SendGreetConsumer subscribes to run the send, with failures
 * logged by ErrorLogConsumer. A null or empty list sends nothing.
 */
package com.lorvavan.chat.module.match;

import com.lorvavan.chat.protocol.nano.VCProto;

import chat.UserLoader;
import app.chat.message.UserSession;
import util.Logger;

import java.util.Random;

/**
 * 请求消息回调，自动发送问候语
 */
public final class GreetCallback implements AutoGreetManager.ResultCallback {
    public final AutoGreetObservable observable;

    public GreetCallback(AutoGreetObservable observable) {
        this.observable = observable;
    }

    @Override
    public void onResult(VCProto.MsgAutoGreetInfo[] infos) {
        if (infos != null && infos.length != 0) {
            Random random = new Random();
            // nextInt(length) returns 0 to length - 1 with equal chance; with 3 greetings, each of
            // index 0, 1 and 2 is picked about a third of the time.
            int randomIndex = random.nextInt(infos.length);
            VCProto.MsgAutoGreetInfo greetInfo = infos[randomIndex];

            Logger.log("随机到消息索引 randomIndex = " + randomIndex + " , 消息为:" + greetInfo);

            String userId = observable.userId;
            UserSession.getInstance().getUserHandler();
            io.reactivex.Single threadSingle = UserLoader.loadUser(userId).d(io.reactivex.schedulers.Schedulers.io());
            io.reactivex.Single observedSingle = new io.reactivex.internal.operators.single.SingleObserveOn<>(threadSingle, io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            // The mapper receives the loaded value as a chat Thread and returns an Observable, so
            // this Single emits an Observable that is not yet subscribed.
            io.reactivex.Single mappedSingle = new io.reactivex.internal.operators.single.SingleMap<>(observedSingle, new GreetThreadMapper(greetInfo));
            mappedSingle.subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(new SendGreetConsumer(this, greetInfo, userId), new ErrorLogConsumer()));
        }
    }
}
