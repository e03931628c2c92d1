// Stand-in for the chat SDK's event filter by type: passes the events of the given types.
package co.chatsdk.core.events;

import io.reactivex.functions.Predicate;

import java.util.Arrays;
import java.util.List;

public class EventTypeFilter implements Predicate<NetworkEvent> {

    private final List<EventType> types;

    public EventTypeFilter(EventType... types) {
        this.types = Arrays.asList(types);
    }

    @Override
    public boolean test(NetworkEvent event) {
        return types.contains(event.type);
    }
}
