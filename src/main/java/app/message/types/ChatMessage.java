package app.message.types;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A received notice that a user's like state changed: whose (jid) and the new state ("0" no
 * longer liked, "2" liked back); the incoming-message handler reloads that user.
 */
public class ChatMessage extends CallEvent {

    public String jid;
    public String likeState;
}
