/*
 * Finds a payment-app row's icon and name by id and passes them, cast to their types, to the base
 * constructor. The layout has no variables, so the class needs no bind override.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

import com.parau.videochat.R;

/** Built by the mapper over layout/upi_item_select_layout: finds its views. */
public class UpiItemSelectLayoutBinding extends UpiItemSelectLayoutBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.name_text, 2);
    }

    public UpiItemSelectLayoutBinding(View view, DataBindingComponent bindingComponent) {
        // 3 is the highest slot (2) plus one, so both lookups stay in range.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private UpiItemSelectLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a RoundedImageView and slot 2 a TextView, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, (RoundedImageView) bindings[1], (TextView) bindings[2]);
        invalidateAll();
    }
}
