/*
 * Shared singleton consumer that accepts any item, null included, and does nothing with it.
 */
package app.match.card;

import io.reactivex.functions.Consumer;

@SuppressWarnings("WeakerAccess")
public final class NoopConsumer implements Consumer {
    public static final NoopConsumer INSTANCE = new NoopConsumer();

    private NoopConsumer() {
    }

    @Override
    public final void accept(Object o) {
        // do nothing ;
    }
}
