/*
 * Abstract holder whose subclass supplies the item layout and the price and coin texts to the
 * protected constructor, which stores them as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The views of layout/view_item_live_dialog_recharge that the live recharge list reads. */
public abstract class CoinPriceBaseBinding extends ViewDataBinding {
    public final LinearLayout itemLayout;
    public final TextView tvPrice;
    public final TextView tvCoins;

    protected CoinPriceBaseBinding(Object bindingComponent, View root, LinearLayout itemLayout, TextView tvPrice,
            TextView tvCoins) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(bindingComponent, root, 0);
        this.itemLayout = itemLayout;
        this.tvPrice = tvPrice;
        this.tvCoins = tvCoins;
    }
}
