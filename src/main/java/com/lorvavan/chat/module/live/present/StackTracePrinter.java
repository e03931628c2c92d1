/*
 * An RxJava error consumer that prints the received Throwable's stack trace; any other object
 * fails the cast.
 */
package com.lorvavan.chat.module.live.present;

import io.reactivex.functions.Consumer;

public final class StackTracePrinter implements Consumer {
    @Override
    public final void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}
