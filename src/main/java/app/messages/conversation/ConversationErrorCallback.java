package app.messages.conversation;

import i.b.f0.f_2;

/**
 * Reloads threads even when the service thread lookup fails, so the list still loads.
 */
public class ConversationErrorCallback implements f_2<Throwable> {
    public final ConversationListFragment fragment;

    public ConversationErrorCallback(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        fragment.reloadThreads();
    }
}
