/*
 * Drops countdown timer errors; the timer stream ends and this consumer does not reschedule it.
 */
package com.lorvavan.chat.module.home;

public final class RecommendTimerErrorConsumer implements io.reactivex.functions.Consumer	{
    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
    }
}
