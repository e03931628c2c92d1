package com.lorvavan.chat.module.live;

import com.lorvavan.chat.utility.ResultCallback;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * A failed prop load leaves the call's gift panel empty: the callback gets an empty list.
 */
public final class PropErrorConsumer implements Consumer<Throwable> {
    public final ResultCallback callback;

    public PropErrorConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        callback.onResult(new ArrayList<>());
    }
}
