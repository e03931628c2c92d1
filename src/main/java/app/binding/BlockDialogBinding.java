/*
 * Abstract holder for the five text views of the blocked-account dialog. They are assigned once in
 * the constructor and exposed as final fields for callers to fill and wire. The class declares no
 * variables or setters of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

/** The account-blocked dialog: title, content, countdown and two buttons. */
public abstract class BlockDialogBinding extends LayoutBinding {
    public final TextView titleText;
    public final TextView contentText;
    public final TextView countdownText;
    public final TextView actionButton;
    public final TextView contactButton;

    protected BlockDialogBinding(Object bindingComponent, View root, TextView titleText, TextView contentText,
            TextView countdownText, TextView actionButton, TextView contactButton) {
        super(bindingComponent, root);
        this.titleText = titleText;
        this.contentText = contentText;
        this.countdownText = countdownText;
        this.actionButton = actionButton;
        this.contactButton = contactButton;
    }
}
