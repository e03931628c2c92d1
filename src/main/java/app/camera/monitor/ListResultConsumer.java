package app.camera.monitor;

import java.util.List;

import com.lorvavan.chat.utility.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * RxJava consumer that forwards each emitted list unchanged to the ResultCallback and does nothing
 * when the callback is null; ErrorResultConsumer reports failures through the same callback as an
 * empty list.
 */
public final class ListResultConsumer implements Consumer<List> {
    public final ResultCallback callback;

    public ListResultConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(List list) throws Exception {
        if (this.callback != null) {
            this.callback.onResult(list);
        }
    }
}
