/*
 * Finds the list layout's recycler view by ID and passes it to ViewRecyclerBaseBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

/** Built by the mapper over layout/view_recycler: finds its views. */
public class ViewRecyclerBinding extends ViewRecyclerBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public ViewRecyclerBinding(View view, DataBindingComponent bindingComponent) {
        // Two slots: slot 0 and the single mapped index 1; only slot 1 is read, so a layout
        // without recycler_view passes null to the base.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ViewRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        invalidateAll();
    }
}
