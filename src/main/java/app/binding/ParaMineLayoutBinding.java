/*
 * Finds the mine screen's list and pay-history guide by id and hands them to MineLayoutBinding.
 * mapBindings fills three slots from the table, with the two views in slots 1 and 2; slot 0 is
 * unread.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

/** Built by the mapper over layout/para_mine_layout: finds its views. */
public class ParaMineLayoutBinding extends MineLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.pay_history_guide, 2);
    }

    public ParaMineLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ParaMineLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guide (slot 2) goes in before the list (slot 1). The superclass constructor's
        // parameter order decides this, not the table's order.
        super(bindingComponent, root, (View) bindings[2], (RecyclerView) bindings[1]);
        invalidateAll();
    }
}
