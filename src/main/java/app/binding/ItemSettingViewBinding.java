/*
 * Finds the title TextView of a setting row by id and passes it to SettingItemBinding; nothing is
 * bound from variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/item_setting_view: finds its views. */
public class ItemSettingViewBinding extends SettingItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    public ItemSettingViewBinding(View view, DataBindingComponent bindingComponent) {
        // The size 2 is one past slot 1, the only slot in use (tv_title). Mapping a new id to slot
        // 2 requires a size of 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ItemSettingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        invalidateAll();
    }
}
