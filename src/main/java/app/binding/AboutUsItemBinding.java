package app.binding;

import android.view.View;
import android.widget.TextView;

/** The views of layout/item_about_us_view that the code reads. */
public abstract class AboutUsItemBinding extends LayoutBinding {
    public final TextView tvTitle;

    protected AboutUsItemBinding(Object bindingComponent, View root, TextView tvTitle) {
        super(bindingComponent, root);
        this.tvTitle = tvTitle;
    }
}
