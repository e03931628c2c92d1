/*
 * Callback pair that ThreadEventDispatcher invokes on the main thread for added and updated
 * threads.
 */
package app.thread.eventbus;

import app.thread.model.ThreadItem;

public interface ThreadListener {
    void onThreadUpdated(ThreadItem threadItem);
    void onThreadAdded(ThreadItem threadItem);
}
