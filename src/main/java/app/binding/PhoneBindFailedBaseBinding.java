/*
 * Holds the action button and reason text of the phone-bind failure layout. Both are final and are
 * set only by the constructor, after it hands the root to LayoutBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

/** The views of layout/layout_phone_bind_failed that the code reads. */
public abstract class PhoneBindFailedBaseBinding extends LayoutBinding {
    public final TextView actionButton;
    public final TextView reasonText;

    protected PhoneBindFailedBaseBinding(Object bindingComponent, View root, TextView actionButton,
            TextView reasonText) {
        super(bindingComponent, root);
        this.actionButton = actionButton;
        this.reasonText = reasonText;
    }
}
