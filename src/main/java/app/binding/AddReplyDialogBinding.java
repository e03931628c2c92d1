/*
 * Declares the add-reply dialog's views as final fields that a subclass supplies, along with a
 * click listener that the subclass must store and apply.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The add-reply dialog: the text, its length, a tip, and cancel and confirm. */
public abstract class AddReplyDialogBinding extends LayoutBinding {
    public final LinearLayout contentLayout;
    public final EditText etReply;
    public final TextView tvLength;
    public final TextView tipView;
    public final TextView btnCancel;
    public final TextView btnConfirm;
    /**
     * Protected and mutable, unlike the views; a subclass's setClickListener is expected to set
     * it.
     */
    protected View.OnClickListener clickListener;

    /**
     * Four parameters are TextViews, so they must be passed in the order tvLength, tipView,
     * btnCancel, btnConfirm; a swap compiles but fills the wrong fields.
     */
    protected AddReplyDialogBinding(Object bindingComponent, View root, LinearLayout contentLayout,
            EditText etReply, TextView tvLength, TextView tipView, TextView btnCancel, TextView btnConfirm) {
        super(bindingComponent, root);
        this.contentLayout = contentLayout;
        this.etReply = etReply;
        this.tvLength = tvLength;
        this.tipView = tipView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    /**
     * Left abstract, so each concrete binding decides how the listener reaches btnCancel and
     * btnConfirm.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
