/*
 * Finds the nine views of the phone-binding code form by id and passes them to app.databinding2's
 * PhoneBindingCodeBinding. They are the country row with its name text and arrow, the
 * country-code, phone and code inputs, the send and submit buttons, and the effect-time text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding2.PhoneBindingCodeBinding;

import com.parau.videochat.R;

/** Built by the mapper over layout/phone_binding_code_layout: finds its views. */
public class PhoneBindingCodeLayoutBinding extends PhoneBindingCodeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.country_layout, 1);
        sViewsWithIds.put(R.id.country_name_text, 2);
        sViewsWithIds.put(R.id.arrow_view, 3);
        sViewsWithIds.put(R.id.country_code_edit, 4);
        sViewsWithIds.put(R.id.phone_edit, 5);
        sViewsWithIds.put(R.id.code_edit, 6);
        sViewsWithIds.put(R.id.send_code_button, 7);
        sViewsWithIds.put(R.id.submit_button, 8);
        sViewsWithIds.put(R.id.effect_time_text, 9);
    }

    public PhoneBindingCodeLayoutBinding(View view, DataBindingComponent bindingComponent) {
        // Ten slots are requested because the ids use 1 to 9 and the count is one above the
        // highest index. Adding an id means raising this number.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private PhoneBindingCodeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the table's order. For example,
        // the arrow (slot 3) comes first and the code input (slot 6) comes second.
        super(bindingComponent, root, (ImageView) bindings[3], (EditText) bindings[6], (EditText) bindings[4],
                (LinearLayout) bindings[1], (TextView) bindings[2], (EditText) bindings[5], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9]);
        invalidateAll();
    }
}
