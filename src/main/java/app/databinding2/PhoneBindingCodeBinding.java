/*
 * Binding base for the phone binding form. It keeps the country picker (layout, name, arrow and
 * code field), the phone and code fields, the send-code and submit buttons, and the text for the
 * code's effect time.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.LayoutBinding;

/** The views of layout/phone_binding_code_layout that the code reads. */
public abstract class PhoneBindingCodeBinding extends LayoutBinding {
    public final ImageView arrowView;
    public final EditText codeEdit;
    public final EditText countryCodeEdit;
    /**
     * This field is declared fourth but is passed as the constructor's last argument.
     */
    public final TextView effectTimeText;
    public final LinearLayout countryLayout;
    public final TextView countryNameText;
    public final EditText phoneEdit;
    public final TextView sendCodeButton;
    public final TextView submitButton;

    /**
     * The parameter order differs from the field order: effectTimeText comes last, after
     * submitButton, so a caller that follows the field order would put a wrong TextView into
     * effectTimeText or submitButton.
     */
    protected PhoneBindingCodeBinding(Object bindingComponent, View root, ImageView arrowView, EditText codeEdit,
            EditText countryCodeEdit, LinearLayout countryLayout, TextView countryNameText, EditText phoneEdit,
            TextView sendCodeButton, TextView submitButton, TextView effectTimeText) {
        // LayoutBinding's constructor takes only the binding component and the root, so this class
        // passes no field count.
        super(bindingComponent, root);
        this.arrowView = arrowView;
        this.codeEdit = codeEdit;
        this.countryCodeEdit = countryCodeEdit;
        this.effectTimeText = effectTimeText;
        this.countryLayout = countryLayout;
        this.countryNameText = countryNameText;
        this.phoneEdit = phoneEdit;
        this.sendCodeButton = sendCodeButton;
        this.submitButton = submitButton;
    }
}
