/*
 * Accepts an error from an RxJava stream and does nothing with it; an argument that is not a
 * Throwable throws ClassCastException.
 */
package app.notify;

import io.reactivex.functions.Consumer;

public final class QuietErrorConsumer implements Consumer {
    public static final QuietErrorConsumer INSTANCE = new QuietErrorConsumer();

    private QuietErrorConsumer() {

    }

    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
