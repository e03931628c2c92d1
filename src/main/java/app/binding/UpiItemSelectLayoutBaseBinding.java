/*
 * Holds one selectable payment-app row, its icon and its name. A subclass finds both and passes
 * them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/** The views of layout/upi_item_select_layout that the code reads. */
public abstract class UpiItemSelectLayoutBaseBinding extends LayoutBinding {
    /**
     * The icon is a RoundedImageView, so callers need no cast to reach that widget's own methods.
     */
    public final RoundedImageView iconView;
    public final TextView nameText;

    protected UpiItemSelectLayoutBaseBinding(Object bindingComponent, View root, RoundedImageView iconView,
            TextView nameText) {
        super(bindingComponent, root);
        this.iconView = iconView;
        this.nameText = nameText;
    }
}
