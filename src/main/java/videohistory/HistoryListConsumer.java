/*
 * Receives the mapped history items on the main thread. A non-empty list is sorted newest start
 * time first with the fragment's comparator and handed to the adapter; an empty list only shows
 * the empty view.
 */
package videohistory;

import android.view.View;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class HistoryListConsumer implements Consumer {

    public final VideoHistoryFragment fragment;

    public HistoryListConsumer(VideoHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o1) throws Exception {
        List<HistoryItem> items = (List<HistoryItem>) o1;
        if (items.size() > 0) {
            // The sort is done in place on the emitted list before it reaches the adapter.
            Collections.sort(items, (java.util.Comparator) this.fragment.comparator);
            this.fragment.adapter.setItems(items);
        } else {
            this.fragment.binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

}
