/*
 * Error consumer for the colour stream: it ignores the Throwable itself and reports 0, the same
 * value AverageColorFunction returns on its own failures. A null callback makes it do nothing.
 */
package com.lorvavan.chat.module.live;

import com.lorvavan.chat.utility.ResultCallback;

import io.reactivex.functions.Consumer;

public final class ErrorCodeCallbackAdapter implements Consumer {
    public final ResultCallback callback;

    public ErrorCodeCallbackAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable error = (Throwable) obj;
        if (this.callback != null) {
            ResultCallback<Integer> resultCallback = this.callback;
            resultCallback.onResult(0);
        }
    }
}
