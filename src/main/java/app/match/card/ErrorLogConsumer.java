package app.match.card;

import i.b.f0.f_2;

/**
 * Shared stateless consumer. The argument is cast to Throwable, so any other type throws
 * ClassCastException.
 */
public final class ErrorLogConsumer implements f_2 {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    @Override
    public final void accept(Object o) {
        Throwable e = (Throwable) o;
    }
}
