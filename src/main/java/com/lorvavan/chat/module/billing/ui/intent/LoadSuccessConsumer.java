/*
 * RxJava value consumer that ignores the value it gets and refreshes the owning
 * PaymentSelectFragment's channel list.
 */
package com.lorvavan.chat.module.billing.ui.intent;

import io.reactivex.functions.Consumer;

public final class LoadSuccessConsumer implements Consumer {
    public final PaymentSelectFragment owner;

    public LoadSuccessConsumer(PaymentSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        owner.refreshList();
    }
}
