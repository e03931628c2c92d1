package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * The date divider shown between rows more than a minute apart.
 */
public class DateMessage extends CallEvent {
}
