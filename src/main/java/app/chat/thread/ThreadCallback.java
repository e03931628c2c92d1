/*
 * Receives thread entries from ThreadEventsHub, one call per dispatched event.
 */
package app.chat.thread;

import wf.CallbackEvent;

public interface ThreadCallback {

    void notifyAdded(CallbackEvent event);

    void notifyRemoved(CallbackEvent event);

}
