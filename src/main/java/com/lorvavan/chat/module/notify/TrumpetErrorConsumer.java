/*
 * RxJava error consumer that discards every Throwable; TrumpetQueueView passes it as the onError
 * handler of its trumpet subscription.
 */
package com.lorvavan.chat.module.notify;

import io.reactivex.functions.Consumer;

/**
 * ErrorConsumer ignoring GiftMessage trumpet errors
 */
public final class TrumpetErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(final Throwable e) throws Exception {
    }
}
