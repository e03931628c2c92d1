package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A call record row: callResult 0 for type 10 (with its duration), 1 for type 11, 2 for type 12,
 * 3 for a rejected type 12.
 */
public class VideoCallMessage extends CallEvent {

    public int callResult;
    public long duration;
}
