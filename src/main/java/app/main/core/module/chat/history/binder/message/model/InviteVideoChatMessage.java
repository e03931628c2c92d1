package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A video chat invite row (type 17).
 */
public class InviteVideoChatMessage extends CallEvent {

    public String text;
}
