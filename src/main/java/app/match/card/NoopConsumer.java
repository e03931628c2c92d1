package app.match.card;

import i.b.f0.f_2;

@SuppressWarnings("WeakerAccess")
public final class NoopConsumer implements f_2 {
    public static final NoopConsumer INSTANCE = new NoopConsumer();

    private NoopConsumer() {
    }

    @Override
    public final void accept(Object o) {
        // do nothing ;
    }
}
