/*
 * Abstract base binding that exposes two BasicButtonLayout views, an image and a text view as
 * public final fields, each assigned once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;

public abstract class ButtonPairBinding extends ViewDataBinding {
    public final BasicButtonLayout rightButton;
    public final ImageView iconView;
    public final BasicButtonLayout leftButton;
    public final TextView labelText;

    /**
     * Subclasses must pass the views in parameter order, left button first, which is not the order
     * the fields are declared in. Swapping the two button layouts still compiles but wires the
     * wrong buttons.
     */
    public ButtonPairBinding(Object bindingComponent, View root,
        int localFieldCount
        , BasicButtonLayout leftButton, ImageView iconView, BasicButtonLayout rightButton,
          TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.iconView = iconView;
        this.rightButton = rightButton;
        this.labelText = labelText;
    }
}
