package events;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's in-process event hub: a posted event reaches every registered listener. Listeners are
 * added and removed holding the EventHub class lock, which post holds too.
 */
public final class EventHub {

    public static final List<EventListener> listeners = new ArrayList<>();

    private static final EventHub INSTANCE = new EventHub();

    public static EventHub getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        List<EventListener> current;
        synchronized (EventHub.class) {
            current = new ArrayList<>(listeners);
        }
        for (EventListener listener : current) {
            listener.onEvent(event);
        }
    }
}
