/*
 * Holds the single tip TextView of the warning tip layout, set once in the constructor, while
 * bindingComponent and root go to LayoutBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.binding.LayoutBinding;

/** The views of layout/warning_tip that the code reads. */
public abstract class WarningTipBinding extends LayoutBinding {
    public final TextView tipText;

    protected WarningTipBinding(Object bindingComponent, View root, TextView tipText) {
        super(bindingComponent, root);
        this.tipText = tipText;
    }
}
