/*
 * Abstract holder for a dialog's title, content and description text views and its nested button
 * bar. Subclasses implement the three text setters and can keep the values in the protected fields
 * below.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

/** The private-chat ask: title, content and description texts over the button bar. */
public abstract class AskDialogBinding extends LayoutBinding {
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvDescription;
    public final ButtonBarBinding buttonBar;
    /**
     * These hold the last values given through the setters, for subclasses to read. Each starts as
     * null.
     */
    protected CharSequence title;
    protected CharSequence content;
    protected CharSequence description;

    protected AskDialogBinding(Object bindingComponent, View root, TextView tvTitle, TextView tvContent,
            TextView tvDescription, ButtonBarBinding buttonBar) {
        super(bindingComponent, root);
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvDescription = tvDescription;
        this.buttonBar = buttonBar;
    }

    public abstract void setTitle(CharSequence title);

    public abstract void setContent(CharSequence content);

    public abstract void setDescription(CharSequence description);
}
