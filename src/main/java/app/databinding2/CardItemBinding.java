/*
 * Abstract binding base that stores final references to three TextViews, a ConstraintLayout and
 * two plain Views of one layout, with no variables or dirty flags. The constructor passes the root
 * view and field count to ViewDataBinding, then keeps each child.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    /**
     * 构造函数
     */
    public CardItemBinding(Object bindingComponent, View view, int localFieldCount,
                           TextView titleText, ConstraintLayout cardLayout, TextView nameText,
                           View dividerTop, TextView subText, View dividerBottom) {
        super(bindingComponent, view, localFieldCount);

        this.titleText = titleText;
        this.cardLayout = cardLayout;
        this.nameText = nameText;
        this.dividerTop = dividerTop;
        this.subText = subText;
        this.dividerBottom = dividerBottom;
    }

    /**
     * All six references are fixed at construction and never reassigned.
     */
    public final TextView titleText;
    public final ConstraintLayout cardLayout;
    public final TextView nameText;
    public final View dividerTop;
    public final TextView subText;
    public final View dividerBottom;
}
