/*
 * Finds the phone-number text of the bound-phone top layout by id and passes it to the base
 * binding. The table maps phone_number to slot 1, and mapBindings is asked for two slots, of which
 * slot 0 goes unread.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/phone_binded_top_layout: finds its views. */
public class PhoneBindedTopLayoutBinding extends PhoneBindedTopLayoutBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phone_number, 1);
    }

    public PhoneBindedTopLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private PhoneBindedTopLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        invalidateAll();
    }
}
