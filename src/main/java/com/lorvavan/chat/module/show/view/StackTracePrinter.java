/*
 * Error consumer for Rx subscriptions that prints each failure's stack trace.
 */
package com.lorvavan.chat.module.show.view;

import app.rx.empty.EmptyErrorConsumer;

public final class StackTracePrinter extends EmptyErrorConsumer {
    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
