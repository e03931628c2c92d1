/*
 * Abstract base binding that exposes one ImageView and three TextViews as final fields. A subclass
 * passes them in constructor order: icon, title, subtitle, value.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    public ImageTextsBinding(Object bindingComponent, View root,
        int localFieldCount
        , ImageView iconView, TextView titleText, TextView subtitleText, TextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
