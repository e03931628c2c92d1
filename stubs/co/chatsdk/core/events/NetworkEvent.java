// Stand-in for the chat SDK's NetworkEvent: what the SDK posts on its event bus (a type, and the
// thread, message, anchor status or ranking it concerns; the thread and message are the
// ChargeEvent fields the home screen's handlers read).
package co.chatsdk.core.events;

import chat.events.ChargeEvent;
import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.Thread;
import co.chatsdk.core.types.AnchorStatus;
import co.chatsdk.core.types.RankingInfo;

public class NetworkEvent extends ChargeEvent {

    public final EventType type;
    public AnchorStatus anchorStatus;
    public RankingInfo rankingInfo;
    /** What an app-posted event is about (e.g. "attributionRefresh"); null for the SDK's own. */
    public String tag;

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

    public static NetworkEvent threadAdded(Thread thread) {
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
}
