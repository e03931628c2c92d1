/*
 * Binds the coin recharge list layout: one mapper pass finds the list by ID and hands it to the
 * base as a RecyclerView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

/** Built by the mapper over layout/messages_coin_recharge: finds its views. */
public class MessagesCoinRechargeBinding extends CoinRechargeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list, 1);
    }

    public MessagesCoinRechargeBinding(View view, DataBindingComponent bindingComponent) {
        // Size 2 because the single ID maps to index 1, which the private constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private MessagesCoinRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        invalidateAll();
    }
}
