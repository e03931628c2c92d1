package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A local system row (type 301).
 */
public class SystemMessage extends CallEvent {

    public String text;
    public String username;
}
