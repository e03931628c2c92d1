/*
 * Accepts an error from an RxJava stream and does nothing with it; an argument that is not a
 * Throwable throws ClassCastException.
 */
package app.notify;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer implements Consumer {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    private SilentErrorConsumer() {

    }

    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
