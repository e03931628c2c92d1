/*
 * Finds the single reply TextView of an editable reply row and passes it to QuickReplyItemBinding.
 * The later invalidateAll only marks bits, since no variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/item_reply_edit: finds its views. */
public class ItemReplyEditBinding extends QuickReplyItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_reply, 1);
    }

    public ItemReplyEditBinding(View view, DataBindingComponent bindingComponent) {
        // There are two slots: tv_reply fills slot 1, and if it is missing the superclass receives
        // null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ItemReplyEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        invalidateAll();
    }
}
