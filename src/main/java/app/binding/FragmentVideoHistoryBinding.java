/*
 * Finds the history list and its empty view and gives them to the VideoHistoryBinding constructor.
 * The mapped array has three slots, of which slots 1 and 2 are read.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.EmptyView;

import com.parau.videochat.R;

/** Built by the mapper over layout/fragment_video_history: finds its views. */
public class FragmentVideoHistoryBinding extends VideoHistoryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }

    public FragmentVideoHistoryBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private FragmentVideoHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the empty view before the list, so slot 2 comes first here; swapping
        // them would throw ClassCastException.
        super(bindingComponent, root, (EmptyView) bindings[2], (RecyclerView) bindings[1]);
        invalidateAll();
    }
}
