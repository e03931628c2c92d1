package com.lorvavan.chat.module.show.view;

import errors.ErrorConsumer;

/**
 * Error consumer that only prints the stack trace and never rethrows.
 */
public final class StackTracePrinter extends ErrorConsumer {
    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
