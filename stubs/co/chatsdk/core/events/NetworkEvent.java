// Stand-in for the chat SDK's NetworkEvent: what the SDK posts on its event bus (a type, and the
// thread, message or anchor status it concerns), with the type filters the app subscribes through.
package co.chatsdk.core.events;

import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.Thread;
import co.chatsdk.core.types.AnchorStatus;

import io.reactivex.functions.Predicate;

import java.util.Arrays;
import java.util.List;

public class NetworkEvent {

    public final EventType type;
    public Thread thread;
    public Message message;
    public AnchorStatus anchorStatus;

    public NetworkEvent(EventType type) {
        this.type = type;
    }

    public NetworkEvent(EventType type, Thread thread, Message message) {
        this.type = type;
        this.thread = thread;
        this.message = message;
    }

    public EventType getType() {
        return type;
    }

    public static NetworkEvent messageAdded(Thread thread, Message message) {
        return new NetworkEvent(EventType.MessageAdded, thread, message);
    }

    public static NetworkEvent privateThreadAdded(Thread thread) {
        return new NetworkEvent(EventType.PrivateThreadAdded, thread, null);
    }

    public static NetworkEvent threadDetailsUpdated(Thread thread) {
        return new NetworkEvent(EventType.ThreadDetailsUpdated, thread, null);
    }

    public static NetworkEvent anchorStatus(AnchorStatus status) {
        NetworkEvent event = new NetworkEvent(EventType.AnchorStatusNotify);
        event.anchorStatus = status;
        return event;
    }

    /** Passes the events of the given types. */
    public static Predicate<NetworkEvent> filterType(EventType... types) {
        final List<EventType> wanted = Arrays.asList(types);
        return event -> wanted.contains(event.type);
    }

    /** Passes the events whose thread has a type among the given bits. */
    public static Predicate<NetworkEvent> filterThreadType(final int typeMask) {
        return event -> event.thread != null && event.thread.getType() != null
                && (event.thread.getType() & typeMask) != 0;
    }
}
