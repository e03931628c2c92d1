package app.migrate;

import java.util.List;

/**
 * The screens that stay registered while they live (home registers in initViews and leaves in
 * onDestroy). The list is made on the first registration and dropped when it empties.
 */
public final class SwipeOutCallback {

    public List<Listener> listeners;

    private SwipeOutCallback() {
    }

    public static final class Holder {
        public static final SwipeOutCallback INSTANCE = new SwipeOutCallback();

        private Holder() {
        }
    }

    public interface Listener {
    }
}
