package app.payment;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that swallows errors of result subscriptions.
 */
public final class ErrorIgnoringConsumer implements Consumer<Throwable> {
    /**
     * One shared instance serves every subscription, since the consumer holds no state.
     */
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    private ErrorIgnoringConsumer() {
    }

    @Override
    public final void accept(Throwable error) {
    }
}
