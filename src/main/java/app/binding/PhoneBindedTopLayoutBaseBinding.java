/*
 * Holds the phone-number text of the bound-phone top layout, in a final field that the constructor
 * sets after LayoutBinding takes the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

/** The views of layout/phone_binded_top_layout that the code reads. */
public abstract class PhoneBindedTopLayoutBaseBinding extends LayoutBinding {
    public final TextView phoneNumber;

    protected PhoneBindedTopLayoutBaseBinding(Object bindingComponent, View root, TextView phoneNumber) {
        super(bindingComponent, root);
        this.phoneNumber = phoneNumber;
    }
}
