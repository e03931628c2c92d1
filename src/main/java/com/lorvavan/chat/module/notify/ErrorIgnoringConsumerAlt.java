/*
 * RxJava error callback that drops every Throwable passed to accept.
 */
package com.lorvavan.chat.module.notify;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumerAlt implements Consumer<Throwable> {
    @Override
    public void accept(final Throwable throwable) throws Exception {
    }
}
