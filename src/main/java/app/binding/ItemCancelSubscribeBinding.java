/*
 * Finds the title text of a cancel-subscription row and passes it to CancelSubscribeItemBinding.
 * tv_title takes slot 1 of the two-slot array that the public constructor maps from the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/item_cancel_subscribe: finds its views. */
public class ItemCancelSubscribeBinding extends CancelSubscribeItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    public ItemCancelSubscribeBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ItemCancelSubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        invalidateAll();
    }
}
