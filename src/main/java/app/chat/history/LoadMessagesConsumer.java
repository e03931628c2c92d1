/*
 * RxJava consumer that replaces a fragment's whole message list with a freshly loaded batch, then
 * scrolls to the last row. It does nothing if the fragment's activity is gone, destroyed or
 * finishing.
 */
package app.chat.history;

import com.lorvavan.chat.module.chat.content.AbsMessageFragment;

import app.chat.history.binder.MessageAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LoadMessagesConsumer implements Consumer<List> {


    public final AbsMessageFragment fragment;

    public LoadMessagesConsumer(AbsMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List messages) throws Exception {
        if (fragment.getActivity() == null
                || fragment.getActivity().isDestroyed()
                || fragment.getActivity().isFinishing()) {
            return;
        }
        fragment.videoChatPending = false;
        // Only a batch of 30 or more sets canLoadMore: 30 messages gives true, 29 gives false.
        fragment.scrollListener.canLoadMore = messages.size() >= 30;
        fragment.firstLoad = false;
        MessageAdapter adapter = fragment.adapter;
        List list = AbsMessageFragment.buildListWithDividers(fragment, messages);
        // The adapter's own list is cleared and refilled in place, and notifyDataSetChanged then
        // rebinds every row.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifier.notifyDataSetChanged();
        fragment.recyclerView.scrollToPosition(fragment.adapter.lastPosition());
    }
}
