/*
 * Singleton consumer for error items; it casts each item to Throwable and does nothing further.
 */
package app.match.card;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    @Override
    public final void accept(Object o) {
        Throwable e = (Throwable) o;
    }
}
