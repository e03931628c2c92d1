/*
 * Abstract base binding that exposes a LinearLayout container with a title and a subtitle TextView
 * as final fields. It binds no data.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The title must be passed before the subtitle. Both are TextViews, so reversing them compiles
     * but swaps the fields.
     */
    public TwoTextBinding(Object bindingComponent, View root,
        int localFieldCount
        , LinearLayout container, TextView titleText, TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
