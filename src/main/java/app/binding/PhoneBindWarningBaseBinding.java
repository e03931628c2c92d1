/*
 * Holds the close button, request button and reward text of the phone-bind warning layout. The
 * constructor passes the component and root to LayoutBinding, then stores each view in its final
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of layout/layout_phone_bind_warning that the code reads. */
public abstract class PhoneBindWarningBaseBinding extends LayoutBinding {
    public final ImageView closeButton;
    public final TextView requestButton;
    public final TextView rewardText;

    protected PhoneBindWarningBaseBinding(Object bindingComponent, View root, ImageView closeButton,
            TextView requestButton, TextView rewardText) {
        super(bindingComponent, root);
        this.closeButton = closeButton;
        this.requestButton = requestButton;
        this.rewardText = rewardText;
    }
}
