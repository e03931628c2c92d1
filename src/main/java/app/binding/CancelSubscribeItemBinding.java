package app.binding;

import android.view.View;
import android.widget.TextView;

/** The views of layout/item_cancel_subscribe that the code reads. */
public abstract class CancelSubscribeItemBinding extends LayoutBinding {
    public final TextView tvTitle;

    protected CancelSubscribeItemBinding(Object bindingComponent, View root, TextView tvTitle) {
        super(bindingComponent, root);
        this.tvTitle = tvTitle;
    }
}
