package app.thread.eventbus;

import io.reactivex.functions.Consumer;

// Error handler of the private-thread subscription; ignores the error
public final class ThreadAddedErrorConsumer implements Consumer<Object> {
    public static final ThreadAddedErrorConsumer INSTANCE = new ThreadAddedErrorConsumer();

    private ThreadAddedErrorConsumer() {}

    /**
     * The cast comes first, so only a Throwable argument is silently ignored here.
     */
    @Override
    public final void accept(Object throwable) {
        Throwable it = (Throwable) throwable;
        // no-op
    }
}
