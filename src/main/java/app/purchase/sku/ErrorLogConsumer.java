package app.purchase.sku;

import i.b.f0.f_2;

public final class ErrorLogConsumer implements f_2<Throwable> {

    /**
     * Shared stateless instance; accept discards every throwable.
     */
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() { }

    @Override
    public final void accept(Throwable throwable) {

    }
}
