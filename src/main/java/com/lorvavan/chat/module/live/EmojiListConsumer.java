package com.lorvavan.chat.module.live;

import com.lorvavan.chat.utility.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * Hands the loaded emoji categories to the callback that fills the call's emoji panel.
 */
public final class EmojiListConsumer implements Consumer {
    public final ResultCallback callback;

    public EmojiListConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object categories) throws Exception {
        callback.onResult(categories);
    }
}
