/*
 * Locates the channel list and the pay button by id through mapBindings, then hands them, cast to
 * their types, to the base constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

/** Built by the mapper over layout/select_p_fragment: finds its views. */
public class SelectPFragmentBinding extends SelectPFragmentBaseBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. It is filled once in
     * the static block, before any instance exists.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.channel_list, 1);
        sViewsWithIds.put(R.id.pay_button, 2);
    }

    public SelectPFragmentBinding(View view, DataBindingComponent bindingComponent) {
        // 3 is one above the highest slot (2), so bindings[1] and bindings[2] both exist. null
        // means the layout includes no other layouts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private SelectPFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots: slot 1 is a RecyclerView and slot 2 a TextView. If the
        // layout's view types differ, this throws ClassCastException.
        super(bindingComponent, root, (RecyclerView) bindings[1], (TextView) bindings[2]);
        invalidateAll();
    }
}
