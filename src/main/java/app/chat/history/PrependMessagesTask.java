/*
 * Runnable that puts a batch of messages, with dividers, above the current rows. It then re-arms
 * the scroll listener and reports the load state.
 */
package app.chat.history;

import com.lorvavan.chat.module.chat.content.AbsMessageFragment;

import app.chat.history.binder.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class PrependMessagesTask implements Runnable {


    public final AbsMessageFragment holder;

    public final List messages;

    public PrependMessagesTask(AbsMessageFragment holder, List messages) {
        this.holder = holder;
        this.messages = messages;
    }

    @Override
    public void run() {
        // Row 0 is dropped before inserting, so the adapter must hold at least one row, and the
        // new rows then start at index 0.
        holder.adapter.removeMessage(0);
        AbsMessageFragment fragment = holder;
        MessageAdapter adapter = fragment.adapter;
        List buildListWithDividers = AbsMessageFragment.buildListWithDividers(fragment, messages);
        adapter.items.addAll(0, buildListWithDividers);
        // The cast requires buildListWithDividers to return an ArrayList.
        int size = ((ArrayList) buildListWithDividers).size();
        adapter.notifier.notifyItemRangeInserted(0, size);
        AbsMessageFragment fragment1 = holder;
        // Clearing loadTriggered lets the scroll listener start another load.
        fragment1.scrollListener.loadTriggered = false;
        fragment1.onLoadStateChanged(fragment1.firstLoad);
    }


}
