/*
 * Accepts an error from an RxJava stream and does nothing with it; an argument that is not a
 * Throwable throws ClassCastException.
 */
package app.notify;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    private NoOpErrorConsumer() {

    }

    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
