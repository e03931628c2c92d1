package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A story call row (type 46).
 */
public class ShareMessage extends CallEvent {
}
