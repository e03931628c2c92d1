package app.notify;

import i.b.f0.f_2;

public final class SilentErrorConsumer implements f_2 {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    private SilentErrorConsumer() {

    }

    @Override
    public final void accept(Object obj) {
        // The error is discarded. Passing a non-Throwable makes this cast throw
        // ClassCastException.
        Throwable it = (Throwable) obj;
    }
}
