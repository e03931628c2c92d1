package app.binding;

import android.view.View;
import android.widget.TextView;

/** The private-chat refusal: a text and an OK button. */
public abstract class RejectDialogBinding extends LayoutBinding {
    public final TextView tvContent;
    public final TextView btnOk;

    protected RejectDialogBinding(Object bindingComponent, View root, TextView tvContent, TextView btnOk) {
        super(bindingComponent, root);
        this.tvContent = tvContent;
        this.btnOk = btnOk;
    }
}
