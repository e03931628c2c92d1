/*
 * Holds the content frame and image view of the image layout for code that reads them; subclasses
 * find the views and pass them in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The views of layout/view_image_view that the code reads. */
public abstract class ViewImageBinding extends LayoutBinding {
    public final FrameLayout contentLayout;
    public final ImageView imageView;

    protected ViewImageBinding(Object bindingComponent, View root, FrameLayout contentLayout, ImageView imageView) {
        super(bindingComponent, root);
        this.contentLayout = contentLayout;
        this.imageView = imageView;
    }
}
