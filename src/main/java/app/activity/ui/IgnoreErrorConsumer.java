package app.activity.ui;

import i.b.f0.f_2;

/**
 * Shared error consumer that drops every Throwable, so a failed delayed fade-out ends silently.
 */
public final class IgnoreErrorConsumer implements f_2<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    @Override
    public final void accept(Throwable o) {

    }
}
