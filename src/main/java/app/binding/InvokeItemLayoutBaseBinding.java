/*
 * Holds the six views of an invoke list item as final fields, passed in by a subclass. The
 * parameter order is badge, check box, hint, icon, reward icon and reward text. Two TextViews and
 * two ImageViews sit among them, so a swapped argument of the same type compiles and fills the
 * wrong field.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of layout/invoke_item_layout that the code reads. */
public abstract class InvokeItemLayoutBaseBinding extends LayoutBinding {
    public final TextView badgeView;
    public final CheckBox checkBox;
    public final TextView hintView;
    public final ImageView iconView;
    public final ImageView rewardIcon;
    public final TextView rewardText;

    protected InvokeItemLayoutBaseBinding(Object bindingComponent, View root, TextView badgeView, CheckBox checkBox,
            TextView hintView, ImageView iconView, ImageView rewardIcon, TextView rewardText) {
        super(bindingComponent, root);
        this.badgeView = badgeView;
        this.checkBox = checkBox;
        this.hintView = hintView;
        this.iconView = iconView;
        this.rewardIcon = rewardIcon;
        this.rewardText = rewardText;
    }
}
