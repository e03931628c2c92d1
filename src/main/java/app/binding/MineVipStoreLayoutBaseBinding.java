/*
 * Holds the VIP store entry's icon and title, which a subclass finds and passes in; the class adds
 * no variables or behaviour.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of layout/mine_vip_store_layout that the code reads. */
public abstract class MineVipStoreLayoutBaseBinding extends LayoutBinding {
    public final ImageView icon;
    public final TextView title;

    protected MineVipStoreLayoutBaseBinding(Object bindingComponent, View root, ImageView icon, TextView title) {
        super(bindingComponent, root);
        this.icon = icon;
        this.title = title;
    }
}
