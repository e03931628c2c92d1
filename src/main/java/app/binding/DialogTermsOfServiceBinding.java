/*
 * Abstract holder that receives the terms text and the agree and refuse buttons from a subclass
 * constructor and keeps them in final fields; subclasses must implement setClickListener, and
 * clickListener is protected for their use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

/** The terms of service: the text with its links, and agree and refuse. */
public abstract class DialogTermsOfServiceBinding extends LayoutBinding {
    public final TextView termsText;
    public final TextView btnAgree;
    public final TextView btnRefuse;
    protected View.OnClickListener clickListener;

    protected DialogTermsOfServiceBinding(Object bindingComponent, View root, TextView termsText,
            TextView btnAgree, TextView btnRefuse) {
        super(bindingComponent, root);
        this.termsText = termsText;
        this.btnAgree = btnAgree;
        this.btnRefuse = btnRefuse;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
