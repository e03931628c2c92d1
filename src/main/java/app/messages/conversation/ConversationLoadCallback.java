package app.messages.conversation;

import io.reactivex.functions.Consumer;

/**
 * Reloads the threads once the service thread lookup succeeds. The thread passed in is not used.
 */
public class ConversationLoadCallback implements Consumer<co.chatsdk.core.dao.Thread> {

    public final ConversationListFragment fragment;

    public ConversationLoadCallback(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(co.chatsdk.core.dao.Thread thread) throws Exception {
        fragment.reloadThreads();
    }
}
