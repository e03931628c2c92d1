package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * The tip row above locked media.
 */
public class LockTipMessage extends CallEvent {
}
