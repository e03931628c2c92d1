package app.thread.eventbus;

import io.reactivex.functions.Consumer;

// Error handler of the thread-details subscription; ignores the error
public final class ThreadDetailsErrorConsumer implements Consumer<Object> {
    public static final ThreadDetailsErrorConsumer INSTANCE = new ThreadDetailsErrorConsumer();

    private ThreadDetailsErrorConsumer() {}

    @Override
    public final void accept(Object throwable) {
        // Any non-Throwable argument throws ClassCastException at this cast instead of being
        // dropped.
        Throwable it = (Throwable) throwable;
        // no-op
    }
}
