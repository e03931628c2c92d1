package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/item_sticker_image, whose views the code does not look up. */
public class ItemStickerImageBinding extends LayoutBinding {
    public ItemStickerImageBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
