/*
 * Exposes the count, discount and price texts of a subscription option row and the SkuItem the row
 * shows; setItem is left to a subclass, and getItem returns the protected mItem, which stays null
 * until a subclass stores one.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.binding.LayoutBinding;
import com.lorvavan.chat.module.billing.model.SkuItem;

/** The views and variables of layout/video_vip_subscribe_item_view that the code reads. */
public abstract class VideoVipSubscribeItemViewBinding extends LayoutBinding {
    public final TextView tvCount;
    public final TextView tvDiscount;
    public final TextView tvPrice;
    protected SkuItem mItem;

    protected VideoVipSubscribeItemViewBinding(Object bindingComponent, View root, TextView tvCount,
            TextView tvDiscount, TextView tvPrice) {
        super(bindingComponent, root);
        this.tvCount = tvCount;
        this.tvDiscount = tvDiscount;
        this.tvPrice = tvPrice;
    }

    public abstract void setItem(SkuItem item);

    public SkuItem getItem() {
        return mItem;
    }
}
