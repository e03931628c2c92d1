package chat.events;

import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.Thread;
import co.chatsdk.core.events.NetworkEvent;

/**
 * A chat SDK event as the home screen's handlers read it (the SDK's {@link NetworkEvent} is one):
 * the thread and message it concerns, and the event to post again once it is handled, if any.
 */
public abstract class ChargeEvent {

    public Thread thread;
    public Message message;
    /** The event to publish again after this one is handled; none unless a sender sets it. */
    public NetworkEvent payload;

    /** The event a handled one asked to be posted again. */
    public static NetworkEvent fromPayload(NetworkEvent payload) {
        return payload;
    }
}
