/*
 * Keeps the single date TextView of a divider row, found by id through mapBindings; no variables
 * are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds item_message_divice: a date line between the messages of two times. */
public class ItemMessageDiviceBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.date_text, 1);
    }

    public final TextView dateText;

    public ItemMessageDiviceBinding(View view, DataBindingComponent bindingComponent) {
        // There are two slots: date_text takes slot 1 and slot 0 is not read. A layout without
        // date_text leaves dateText null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ItemMessageDiviceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.dateText = (TextView) bindings[1];
        invalidateAll();
    }
}
