/*
 * Finds the count, discount and price text views of a subscription item and keeps the item
 * variable in the parent class's field. Variable id 0 is routed through setVariable to setItem.
 * The parent has the same simple name in another package, so it is written in full.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.billing.model.SkuItem;

import com.parau.videochat.R;

/** Built by the mapper over layout/video_vip_subscribe_item_view: finds its views and binds its variables. */
public class VideoVipSubscribeItemViewBinding extends app.databinding2.VideoVipSubscribeItemViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_count, 1);
        sViewsWithIds.put(R.id.tv_discount, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
    }

    public VideoVipSubscribeItemViewBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private VideoVipSubscribeItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        invalidateAll();
    }

    @Override
    public void setItem(SkuItem item) {
        // The field is inherited; bit 0x1 marks it for rebinding.
        mItem = item;
        invalidate(0x1L);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Example: id 0 with a SkuItem stores it and returns true, while any other id returns
        // false. A value of another type fails the cast with ClassCastException; null passes the
        // cast.
        if (variableId == 0) {
            setItem((SkuItem) variable);
            return true;
        }
        return false;
    }
}
