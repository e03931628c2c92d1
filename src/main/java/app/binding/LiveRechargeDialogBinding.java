package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

/** The in-call recharge dialog: the price, the list of coin packs (or a loading page) and a close icon. */
public abstract class LiveRechargeDialogBinding extends LayoutBinding {
    public final ImageView ivClose;
    public final TextView tvPrice;
    public final ViewFlipper viewFlipper;
    public final RecyclerView recyclerView;

    protected LiveRechargeDialogBinding(Object bindingComponent, View root, ImageView ivClose,
            TextView tvPrice, ViewFlipper viewFlipper, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.ivClose = ivClose;
        this.tvPrice = tvPrice;
        this.viewFlipper = viewFlipper;
        this.recyclerView = recyclerView;
    }
}
