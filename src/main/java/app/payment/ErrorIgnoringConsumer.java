package app.payment;

import i.b.f0.f_2;

/**
 * Error consumer that swallows errors of result subscriptions.
 */
public final class ErrorIgnoringConsumer implements f_2<Throwable> {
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
