/*
 * Receives the mapped HistoryItems on the main thread and fills the adapter.
 */
package app.video.history;

import android.view.View;
import app.databinding2.VideoHistoryFragmentBinding;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

public class HistoryLoadConsumer implements Consumer {
    public final VideoHistoryFragment fragment;

    public HistoryLoadConsumer(VideoHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        List list = (List) o;
        // A non-empty list is sorted in place, newest start time first, by the fragment's
        // comparator. It then replaces the adapter's items, and adapter.a_5.b is called. An empty
        // list leaves the existing items untouched and shows the empty view.
        if (list.size() > 0) {
            Collections.sort(list, fragment.sortComparator);
            fragment.adapter.items.clear();
            fragment.adapter.items.addAll(list);
            fragment.adapter.a_5.b();
            return;
        }

        ((VideoHistoryFragmentBinding) VideoHistoryFragment.getBinding(fragment)).emptyView.setVisibility(View.VISIBLE);
    }
}
