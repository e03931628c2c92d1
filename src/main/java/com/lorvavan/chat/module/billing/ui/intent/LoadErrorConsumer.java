/*
 * RxJava error consumer that ignores the error it gets and refreshes the owning
 * PaymentSelectFragment's channel list.
 */
package com.lorvavan.chat.module.billing.ui.intent;

import io.reactivex.functions.Consumer;

public final class LoadErrorConsumer implements Consumer {
    public final PaymentSelectFragment owner;

    public LoadErrorConsumer(PaymentSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        owner.refreshList();
    }
}
