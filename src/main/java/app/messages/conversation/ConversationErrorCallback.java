package app.messages.conversation;

import io.reactivex.functions.Consumer;

/**
 * Reloads threads even when the service thread lookup fails, so the list still loads.
 */
public class ConversationErrorCallback implements Consumer<Throwable> {
    public final ConversationListFragment fragment;

    public ConversationErrorCallback(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        fragment.reloadThreads();
    }
}
