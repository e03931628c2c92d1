package app.binding;

import android.view.View;
import android.widget.TextView;

/** The views of layout/item_setting_view that the code reads. */
public abstract class SettingItemBinding extends LayoutBinding {
    public final TextView tvTitle;

    protected SettingItemBinding(Object bindingComponent, View root, TextView tvTitle) {
        super(bindingComponent, root);
        this.tvTitle = tvTitle;
    }
}
