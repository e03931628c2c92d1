package app.camera.monitor;

import java.util.ArrayList;

import com.lorvavan.chat.utility.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * RxJava error consumer that turns any failure into an empty list passed to the ResultCallback, so
 * the caller receives a result rather than an exception; a null callback is ignored.
 */
public final class ErrorResultConsumer implements Consumer<Throwable> {
    public final ResultCallback callback;

    public ErrorResultConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (this.callback != null) {
            this.callback.onResult(new ArrayList<>());
        }
    }
}
