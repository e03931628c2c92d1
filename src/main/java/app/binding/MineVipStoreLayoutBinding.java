/*
 * Binds the VIP store entry: one mapper pass finds the icon and the title by ID and passes them to
 * the base in the same order as the map.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/mine_vip_store_layout: finds its views. */
public class MineVipStoreLayoutBinding extends MineVipStoreLayoutBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public MineVipStoreLayoutBinding(View view, DataBindingComponent bindingComponent) {
        // Size 3 because the map starts at index 1: slot 1 is the icon and slot 2 the title.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private MineVipStoreLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        invalidateAll();
    }
}
