/*
 * Receives an Rx error, casts it to Throwable and discards it without any other action.
 */
package com.lorvavan.chat.module.live.fragment;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object obj) throws Exception {
        Throwable error = (Throwable) obj;
    }
}
