package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * The load row at the top of a history that has older pages.
 */
public class RecallMessage extends CallEvent {
}
