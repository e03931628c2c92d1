package events;

/** Hears the events posted to the EventHub. */
public interface EventListener {
    void onEvent(Object event);
}
