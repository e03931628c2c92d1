/*
 * Error handler that turns any failure into a null result for the callback, if one is given, so
 * the caller still gets an answer.
 */
package app.billing;

import app.rx.empty.EmptyErrorConsumer;
import com.lorvavan.chat.utility.ResultCallback;

public final class RestoreErrorConsumer extends EmptyErrorConsumer {

    public final ResultCallback callback;

    public RestoreErrorConsumer(ResultCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
