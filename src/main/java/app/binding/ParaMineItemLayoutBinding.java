/*
 * Looks up the mine-item row's one view by id and passes it to the base binding. The static table
 * maps R.id.mine_item to slot 1, mapBindings is asked for two slots, and slot 0 is never read
 * here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.TitleSubtitleItem;

import com.parau.videochat.R;

/** Built by the mapper over layout/para_mine_item_layout: finds its views. */
public class ParaMineItemLayoutBinding extends ParaMineItemLayoutBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This slot number must match the index that the private constructor casts, or the wrong
        // entry reaches the base binding.
        sViewsWithIds.put(R.id.mine_item, 1);
    }

    public ParaMineItemLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ParaMineItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TitleSubtitleItem) bindings[1]);
        invalidateAll();
    }
}
