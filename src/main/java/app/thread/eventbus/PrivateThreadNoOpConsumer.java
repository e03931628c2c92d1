package app.thread.eventbus;

import io.reactivex.functions.Consumer;

// Error hook of the private-thread stream; ignores the error
public final class PrivateThreadNoOpConsumer implements Consumer<Object> {
    /**
     * Single shared instance; the private constructor blocks others and accept keeps no state.
     */
    public static final PrivateThreadNoOpConsumer INSTANCE = new PrivateThreadNoOpConsumer();

    private PrivateThreadNoOpConsumer() {}

    @Override
    public final void accept(Object throwable) {
        Throwable it = (Throwable) throwable;
        // no-op
    }
}
