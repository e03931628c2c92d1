/*
 * RxJava error callback whose accept does nothing, so any Throwable passed in is dropped.
 */
package com.lorvavan.chat.module.notify;

import io.reactivex.functions.Consumer;

/**
 * ErrorConsumer ignoring errors
 */
public final class ErrorIgnoringConsumer implements Consumer<Throwable> {
    @Override
    public void accept(final Throwable throwable) throws Exception {
    }
}
