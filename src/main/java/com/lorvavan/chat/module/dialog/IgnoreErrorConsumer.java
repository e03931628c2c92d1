/*
 * Error consumer for blockUser that casts its argument to Throwable and discards it.
 */
package com.lorvavan.chat.module.dialog;

public final class IgnoreErrorConsumer implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object o) throws Exception {
        Throwable e = (Throwable) o;
    }
}
