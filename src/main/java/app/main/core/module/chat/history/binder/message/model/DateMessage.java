package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * The date divider shown between rows more than a minute apart, with its time as the chat
 * formatted it.
 */
public class DateMessage extends CallEvent {

    public String time;

    public DateMessage() {
    }

    public DateMessage(String time) {
        this.time = time;
    }
}
