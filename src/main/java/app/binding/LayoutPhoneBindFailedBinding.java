/*
 * Finds the failure reason text and the request button of the phone binding error view and passes
 * them to PhoneBindFailedBaseBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/layout_phone_bind_failed: finds its views. */
public class LayoutPhoneBindFailedBinding extends PhoneBindFailedBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reason_text, 1);
        sViewsWithIds.put(R.id.btn_request, 2);
    }

    public LayoutPhoneBindFailedBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private LayoutPhoneBindFailedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button (slot 2) is passed before the reason (slot 1). Both are TextViews, so a swap
        // here would cast without error.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        invalidateAll();
    }
}
