package app.notify;

import i.b.f0.f_2;

public final class QuietErrorConsumer implements f_2 {
    public static final QuietErrorConsumer INSTANCE = new QuietErrorConsumer();

    private QuietErrorConsumer() {

    }

    @Override
    public final void accept(Object obj) {
        // Ignores the error it receives. Any argument that is not a Throwable throws
        // ClassCastException here.
        Throwable it = (Throwable) obj;
    }
}
