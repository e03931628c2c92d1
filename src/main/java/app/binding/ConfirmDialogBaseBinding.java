/*
 * Abstract holder: a subclass passes the four text views to the protected constructor, which keeps
 * them as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The views of dialog_logout_reminder: a title, a body, and yes and no. */
public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {
    public final TextView body;
    public final TextView no;
    public final TextView title;
    public final TextView yes;

    /**
     * Arguments come in the order body, no, title, yes; because all four are TextView, swapping
     * two would compile and store a view under the wrong name.
     */
    protected ConfirmDialogBaseBinding(Object bindingComponent, View root, TextView body, TextView no, TextView title,
            TextView yes) {
        super(bindingComponent, root, 0);
        this.body = body;
        this.no = no;
        this.title = title;
        this.yes = yes;
    }
}
