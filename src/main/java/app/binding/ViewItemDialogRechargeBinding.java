/*
 * Finds a recharge item's coins, VIP, price and SKU tag views by ID and passes them to
 * RechargeItemBinding, which holds them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.billing.ui.coin.widgets.SkuItemFlagView;

import com.parau.videochat.R;

/** Built by the mapper over layout/view_item_dialog_recharge: finds its views. */
public class ViewItemDialogRechargeBinding extends RechargeItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_coins, 1);
        sViewsWithIds.put(R.id.tv_vip, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.sku_tag_view, 4);
    }

    public ViewItemDialogRechargeBinding(View view, DataBindingComponent bindingComponent) {
        // Five slots for map indices 1 to 4; slot 0 is not read by this constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ViewItemDialogRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the tag view, coins, price, then VIP text, so the slots go in as 4, 1, 3,
        // 2; swapping them would fail a cast at run time.
        super(bindingComponent, root, (SkuItemFlagView) bindings[4], (TextView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2]);
        invalidateAll();
    }
}
