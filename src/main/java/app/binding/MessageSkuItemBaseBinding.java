/*
 * Gives the SKU item code references to its nine views, which a subclass finds and passes in; each
 * is stored once in a final field. Three of them are held as plain View, so without a cast callers
 * can only change generic state such as visibility or background on them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of layout/message_sku_item that the code reads. */
public abstract class MessageSkuItemBaseBinding extends LayoutBinding {
    public final TextView buyButton;
    public final TextView countText;
    public final View discountBackground;
    public final TextView discountLabel;
    public final TextView discountText;
    public final ImageView iconView;
    public final View normalBadge;
    public final View selectorView;
    public final TextView vipText;

    protected MessageSkuItemBaseBinding(Object bindingComponent, View root, TextView buyButton, TextView countText,
            View discountBackground, TextView discountLabel, TextView discountText, ImageView iconView,
            View normalBadge, View selectorView, TextView vipText) {
        super(bindingComponent, root);
        this.buyButton = buyButton;
        this.countText = countText;
        this.discountBackground = discountBackground;
        this.discountLabel = discountLabel;
        this.discountText = discountText;
        this.iconView = iconView;
        this.normalBadge = normalBadge;
        this.selectorView = selectorView;
        this.vipText = vipText;
    }
}
