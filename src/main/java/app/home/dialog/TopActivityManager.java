package app.home.dialog;

import java.util.ArrayList;
import java.util.List;

import co.chatsdk.core.events.EventType;
import co.chatsdk.core.events.NetworkEvent;
import co.chatsdk.core.session.NM;

/**
 * Hands app-wide events to the screens in front that registered for them (home, while it lives):
 * the chat connection's events, and a permission dialog that closed.
 */
public final class TopActivityManager {

    private static final TopActivityManager INSTANCE = new TopActivityManager();

    public final List<TopActivityListener> listeners = new ArrayList<>();

    private TopActivityManager() {
        NM.events().sourceOnMain().subscribe(this::dispatchConnection, error -> { });
    }

    public static TopActivityManager getInstance() {
        return INSTANCE;
    }

    /** A listener that finds the event not for it (onConnectionCheck true) is skipped. */
    public void dispatchConnection(NetworkEvent event) {
        for (TopActivityListener listener : new ArrayList<>(listeners)) {
            if (!listener.onConnectionCheck(event)) {
                listener.onConnectionState(event.type);
            }
        }
    }

    public void dispatchPermissionEvent(Object eventObject) {
        for (TopActivityListener listener : new ArrayList<>(listeners)) {
            listener.onPermissionEvent(eventObject);
        }
    }

    public interface TopActivityListener {
        void onConnectionState(EventType type);

        boolean onConnectionCheck(NetworkEvent event);

        void onPermissionEvent(Object eventObject);
    }
}
