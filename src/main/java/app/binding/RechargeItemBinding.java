/*
 * Holds the four views of a recharge dialog item: a SkuItemFlagView for the sku's tag, and text
 * views for the coins, price and VIP label. The constructor passes the root to LayoutBinding, then
 * stores each view in its final field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.lorvavan.chat.module.billing.ui.coin.widgets.SkuItemFlagView;

/** The views of layout/view_item_dialog_recharge that the code reads. */
public abstract class RechargeItemBinding extends LayoutBinding {
    public final SkuItemFlagView skuTagView;
    public final TextView tvCoins;
    public final TextView tvPrice;
    public final TextView tvVip;

    protected RechargeItemBinding(Object bindingComponent, View root, SkuItemFlagView skuTagView, TextView tvCoins,
            TextView tvPrice, TextView tvVip) {
        super(bindingComponent, root);
        this.skuTagView = skuTagView;
        this.tvCoins = tvCoins;
        this.tvPrice = tvPrice;
        this.tvVip = tvVip;
    }
}
