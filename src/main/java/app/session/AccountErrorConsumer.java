/*
 * Error consumer for requestAccountInfo: any failure gives the callback null, the same result as a
 * rejected response. With a null callback it does nothing.
 */
package app.session;

import com.lorvavan.chat.utility.ResultCallback;

import app.rx.empty.EmptyErrorConsumer;

public final class AccountErrorConsumer extends EmptyErrorConsumer {
    public final ResultCallback callback;

    public AccountErrorConsumer(ResultCallback accountInfoCallback) {
        callback = accountInfoCallback;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
