/*
 * Abstract holder for a dialog's negative and positive buttons. Subclasses implement the two text
 * setters, and the protected fields can hold the texts last given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

/** The two buttons of a dialog, with their texts. */
public abstract class ButtonBarBinding extends LayoutBinding {
    public final TextView btnNegative;
    public final TextView btnPositive;
    /**
     * Both start as null, since the constructor sets only the button views.
     */
    protected CharSequence negativeText;
    protected CharSequence positiveText;

    protected ButtonBarBinding(Object bindingComponent, View root, TextView btnNegative,
            TextView btnPositive) {
        super(bindingComponent, root);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
    }

    public abstract void setNegativeText(CharSequence negativeText);

    public abstract void setPositiveText(CharSequence positiveText);
}
