package com.lorvavan.chat.module.live;

import com.lorvavan.chat.utility.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * Hands the loaded prop categories to the callback that fills the call's gift panel.
 */
public final class PropListConsumer implements Consumer {
    public final ResultCallback callback;

    public PropListConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object categories) throws Exception {
        callback.onResult(categories);
    }
}
