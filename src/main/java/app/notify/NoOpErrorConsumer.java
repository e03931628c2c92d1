package app.notify;

import i.b.f0.f_2;

public final class NoOpErrorConsumer implements f_2 {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    private NoOpErrorConsumer() {

    }

    @Override
    public final void accept(Object obj) {
        // Does nothing with the error. Anything other than a Throwable makes the cast throw
        // ClassCastException.
        Throwable it = (Throwable) obj;
    }
}
