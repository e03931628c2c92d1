package state;

/**
 * Whether a refresh asked for by an "attributionRefresh" event is running; an error ends it.
 */
public final class RefreshState {
    public static volatile boolean inProgress;

    private RefreshState() {
    }
}
