/*
 * Success consumer for the colour stream: it casts each emitted value to Integer and passes it
 * unchanged to the callback, doing nothing when the callback is null.
 */
package com.lorvavan.chat.module.live;

import com.lorvavan.chat.utility.ResultCallback;

import io.reactivex.functions.Consumer;

public final class ProgressCallbackAdapter implements Consumer {
    public final ResultCallback callback;

    public ProgressCallbackAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Integer value = (Integer) obj;
        if (this.callback != null) {
            ((ResultCallback<Integer>) this.callback).onResult(value);
        }
    }
}
