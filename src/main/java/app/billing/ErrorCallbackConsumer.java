/*
 * Turns an Rx stream error into a null result. The throwable is dropped and the callback, if set,
 * gets onResult(null), so callers see a failure as a missing response.
 */
package app.billing;

import com.lorvavan.chat.utility.ResultCallback;

import app.rx.empty.EmptyErrorConsumer;

public final class ErrorCallbackConsumer extends EmptyErrorConsumer {
    public final ResultCallback callback;

    public ErrorCallbackConsumer(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void accept(Throwable th) throws Exception {
        if (this.callback != null) {
            this.callback.onResult(null);
        }
    }
}
