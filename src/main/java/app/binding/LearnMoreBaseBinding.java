package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of dialog_recharge: the learn-more content, the balance, a close icon, and the coin
 * packs, switched with a progress bar while they load.
 */
public abstract class LearnMoreBaseBinding extends ViewDataBinding {
    public final LearnMoreContentBinding content;
    public final ImageView ivClose;
    public final RecyclerView recyclerView;
    public final TextView tvBalance;
    public final ViewSwitcher viewFlipper;

    protected LearnMoreBaseBinding(Object bindingComponent, View root, LearnMoreContentBinding content,
            ImageView ivClose, RecyclerView recyclerView, TextView tvBalance, ViewSwitcher viewFlipper) {
        super(bindingComponent, root, 1);
        this.content = content;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvBalance = tvBalance;
        this.viewFlipper = viewFlipper;
    }
}
