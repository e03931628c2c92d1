package app.messages.conversation;

import multitype.MultiTypeAdapter;
import app.thread.model.ThreadItem;

/**
 * Implemented by the list fragment. The callbacks use it to reload threads, reach the adapter and
 * show one thread.
 */
public interface ConversationView {

    void reloadThreads();

    MultiTypeAdapter getAdapter();

    void showThread(ThreadItem item);

}
