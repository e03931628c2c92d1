package app.thread.eventbus;

import io.reactivex.functions.Consumer;

// Error hook of the thread-details stream; ignores the error
public final class ThreadDetailsNoOpConsumer implements Consumer<Object> {
    /**
     * Shared stateless instance; the private constructor keeps this the only one.
     */
    public static final ThreadDetailsNoOpConsumer INSTANCE = new ThreadDetailsNoOpConsumer();

    private ThreadDetailsNoOpConsumer() {}

    @Override
    public final void accept(Object throwable) {
        // The cast runs first, so a non-Throwable argument throws ClassCastException instead of
        // being ignored.
        Throwable t = (Throwable) throwable;
        // no-op
    }
}
