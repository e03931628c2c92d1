/*
 * Error consumer that reports the throwable's message to callback.onFail, which may be null since
 * getMessage can return null, then prints the stack trace.
 */
package app.show.cache;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.show.view.FruitMachine;

import io.reactivex.functions.Consumer;

public final class ShowListErrorHandler implements Consumer {
    public ShowListErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    public final ApiCallback callback;

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        String message = throwable.getMessage();
        this.callback.onFail(message);
        throwable.printStackTrace();
    }
}
