package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/video_sku_item, whose views the code does not look up. */
public class VideoSkuItemBinding extends LayoutBinding {
    public VideoSkuItemBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
