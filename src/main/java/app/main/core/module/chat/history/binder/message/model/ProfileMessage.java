package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A story question row (type 36).
 */
public class ProfileMessage extends CallEvent {

    public String text;
}
