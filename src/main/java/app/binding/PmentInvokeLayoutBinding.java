/*
 * Finds the payment frame's close button, coin, reward and price texts, and content container by
 * id, then keeps them in final fields. The close button is typed as a plain View, so any view type
 * at iv_close passes the cast.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/**
 * Built by the mapper over layout/pment_invoke_layout, the frame of the payment pages: close
 * button, the sku's coins, reward and price, and the page's container (also read as container).
 */
public class PmentInvokeLayoutBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_coins, 2);
        sViewsWithIds.put(R.id.tv_reward, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.content_container, 5);
    }

    public final View ivClose;
    public final TextView tvCoins;
    public final TextView tvReward;
    public final TextView tvPrice;
    public final FrameLayout contentContainer;
    public final FrameLayout container;

    public PmentInvokeLayoutBinding(View view, DataBindingComponent bindingComponent) {
        // Six slots are requested: the ids use slots 1 to 5 and slot 0 is unread.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private PmentInvokeLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.ivClose = (View) bindings[1];
        this.tvCoins = (TextView) bindings[2];
        this.tvReward = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[4];
        this.contentContainer = (FrameLayout) bindings[5];
        // Both fields refer to the same FrameLayout, so code that uses either one sees the same
        // children. There is no second container view.
        this.container = contentContainer;
        invalidateAll();
    }
}
