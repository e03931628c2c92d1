/*
 * Finds the warning tip's text view by ID and passes it to the app.databinding2 binding of the
 * same name.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/warning_tip: finds its views. */
public class WarningTipBinding extends app.databinding2.WarningTipBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tip_text, 1);
    }

    public WarningTipBinding(View view, DataBindingComponent bindingComponent) {
        // Two slots: tip_text at index 1 and slot 0, which the constructor does not read.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private WarningTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        invalidateAll();
    }
}
