// Stand-in for the chat SDK's event filter by thread type: passes the events whose thread has a type
// among the given bits.
package co.chatsdk.core.events;

import io.reactivex.functions.Predicate;

public class ThreadTypeFilter implements Predicate<NetworkEvent> {

    private final int typeMask;

    public ThreadTypeFilter(int typeMask) {
        this.typeMask = typeMask;
    }

    @Override
    public boolean test(NetworkEvent event) {
        return event.thread != null && event.thread.getType() != null && (event.thread.getType() & typeMask) != 0;
    }
}
