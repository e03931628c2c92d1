package com.lorvavan.chat.module.live;

import com.lorvavan.chat.utility.ResultCallback;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * A failed emoji load leaves the call's emoji panel empty: the callback gets an empty list.
 */
public final class EmojiErrorConsumer implements Consumer<Throwable> {
    public final ResultCallback callback;

    public EmojiErrorConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        callback.onResult(new ArrayList<>());
    }
}
