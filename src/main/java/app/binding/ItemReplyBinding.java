/*
 * Finds the reply and review text views of a reply row by id and passes them to ReplyItemBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/item_reply: finds its views. */
public class ItemReplyBinding extends ReplyItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_reply, 1);
        sViewsWithIds.put(R.id.tv_review, 2);
    }

    public ItemReplyBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ItemReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both slots hold TextViews, so swapping 1 and 2 here would silently exchange the reply
        // and review views.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        invalidateAll();
    }
}
