/*
 * Binds the SKU item layout: one mapper pass fills a ten-slot array from the nine IDs, and the
 * constructor casts each slot and passes it to the base in the base's order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/message_sku_item: finds its views. */
public class MessageSkuItemBinding extends MessageSkuItemBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.selector_view, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.count_text, 3);
        sViewsWithIds.put(R.id.vip_text, 4);
        sViewsWithIds.put(R.id.discount_background, 5);
        sViewsWithIds.put(R.id.discount_label, 6);
        sViewsWithIds.put(R.id.discount_text, 7);
        sViewsWithIds.put(R.id.normal_badge, 8);
        sViewsWithIds.put(R.id.buy_button, 9);
    }

    public MessageSkuItemBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private MessageSkuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order example: buy_button, index 9, is the first argument, and selector_view, index 1,
        // is the eighth. A new ID needs a slot here and in the map, and the size must be raised to
        // match.
        super(bindingComponent, root, (TextView) bindings[9], (TextView) bindings[3], (View) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (ImageView) bindings[2], (View) bindings[8],
                (View) bindings[1], (TextView) bindings[4]);
        invalidateAll();
    }
}
