package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** Base for layouts whose one bound view is an image, kept as image. */
public abstract class ImageBindingBase extends ViewDataBinding {
    public final ImageView image;

    protected ImageBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
