/*
 * Holds the toast's text view and its title. A subclass's setTitle must store the title, and
 * getTitle only returns the stored field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

/** The views and variables of layout/toast that the code reads. */
public abstract class ToastBaseBinding extends LayoutBinding {
    public final TextView toastText;
    /**
     * Stays null until setTitle stores a value.
     */
    protected String mTitle;

    protected ToastBaseBinding(Object bindingComponent, View root, TextView toastText) {
        super(bindingComponent, root);
        this.toastText = toastText;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }
}
