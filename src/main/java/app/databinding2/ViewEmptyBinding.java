/*
 * Holds the image, message text and retry text of the empty-state layout as final fields set in
 * the constructor, and passes bindingComponent and root up to LayoutBinding; a concrete subclass
 * supplies the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.LayoutBinding;

/** The views of layout/view_empty that the code reads. */
public abstract class ViewEmptyBinding extends LayoutBinding {
    public final ImageView image;
    public final TextView message;
    public final TextView retry;

    protected ViewEmptyBinding(Object bindingComponent, View root, ImageView image, TextView message, TextView retry) {
        super(bindingComponent, root);
        this.image = image;
        this.message = message;
        this.retry = retry;
    }
}
