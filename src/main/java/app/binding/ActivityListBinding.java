/*
 * Wires the list screen's toolbar and two recycler views into MatchState. Views are found by id,
 * cast in slot order, and passed to the superclass constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewFixed;
import com.lorvavan.chat.ui.widgets.Toolbar;

import com.parau.videochat.R;

/** Binds activity_list to MatchState. */
public class ActivityListBinding extends MatchState {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.list_view, 2);
        // Both R.id.list_view and R.id.list map to OneRecyclerViewFixed, so their slots 2 and 3
        // must stay matched to the superclass parameters in that order.
        sViewsWithIds.put(R.id.list, 3);
    }

    public ActivityListBinding(View view, DataBindingComponent bindingComponent) {
        // Length 4 leaves room for slots 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ActivityListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (Toolbar) bindings[1],
                (OneRecyclerViewFixed) bindings[2],
                (OneRecyclerViewFixed) bindings[3]);
        invalidateAll();
    }
}
