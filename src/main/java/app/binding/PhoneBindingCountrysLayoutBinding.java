/*
 * Finds the country picker's toolbar and country list by id and hands them to the base binding.
 * The table assigns the toolbar to slot 1 and the list to slot 2, out of three slots.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.Toolbar;

import com.parau.videochat.R;

/** Built by the mapper over layout/phone_binding_countrys_layout: finds its views. */
public class PhoneBindingCountrysLayoutBinding extends PhoneBindingCountrysLayoutBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.country_list, 2);
    }

    public PhoneBindingCountrysLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private PhoneBindingCountrysLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list (slot 2) is passed first to match the base constructor, which takes the list
        // before the toolbar.
        super(bindingComponent, root, (RecyclerView) bindings[2], (Toolbar) bindings[1]);
        invalidateAll();
    }
}
