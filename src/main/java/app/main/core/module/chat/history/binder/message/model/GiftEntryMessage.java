package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * The star invite row.
 */
public class GiftEntryMessage extends CallEvent {
}
