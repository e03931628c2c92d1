/*
 * Shared error consumer that ignores every Throwable, giving an Rx subscription an error handler
 * that does nothing.
 */
package app.purchase.sku;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() { }

    @Override
    public final void accept(Throwable throwable) {

    }
}
