package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/image_crop_layout, whose views the code does not look up. */
public class ImageCropLayoutBinding extends LayoutBinding {
    public ImageCropLayoutBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
