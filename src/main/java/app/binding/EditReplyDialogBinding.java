/*
 * Abstract holder that receives the reply list and the done button from a subclass constructor and
 * keeps them final; subclasses implement setClickListener, with clickListener protected for their
 * use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Editing the quick replies: the list and a done button. */
public abstract class EditReplyDialogBinding extends LayoutBinding {
    public final RecyclerView recyclerView;
    public final TextView btnComplete;
    protected View.OnClickListener clickListener;

    protected EditReplyDialogBinding(Object bindingComponent, View root, RecyclerView recyclerView,
            TextView btnComplete) {
        super(bindingComponent, root);
        this.recyclerView = recyclerView;
        this.btnComplete = btnComplete;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
