/*
 * Holds the dialog's primary and secondary action views as final fields. A subclass finds them and
 * passes them in, and this class only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

/** The views of layout/free_evaluate_dialog_layout that the code reads. */
public abstract class FreeEvaluateDialogLayoutBaseBinding extends LayoutBinding {
    public final TextView primaryAction;
    public final TextView secondaryAction;

    protected FreeEvaluateDialogLayoutBaseBinding(Object bindingComponent, View root, TextView primaryAction,
            TextView secondaryAction) {
        super(bindingComponent, root);
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
}
