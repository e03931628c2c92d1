/*
 * Looks up a subscription item's months and price text by ID and keeps them in its own final
 * fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/vip_sub_new_item_layout: a subscription's months and price. */
public class VipSubNewItemLayoutBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_months, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
    }

    public final TextView tvMonths;
    public final TextView tvPrice;

    public VipSubNewItemLayoutBinding(View view, DataBindingComponent bindingComponent) {
        // Three slots: slot 1 gets tv_months and slot 2 tv_price; if either ID is absent from the
        // inflated layout, its field is null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private VipSubNewItemLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.tvMonths = (TextView) bindings[1];
        this.tvPrice = (TextView) bindings[2];
        // Called once both fields are set.
        invalidateAll();
    }
}
