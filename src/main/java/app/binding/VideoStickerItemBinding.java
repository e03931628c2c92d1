package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/video_sticker_item, whose views the code does not look up. */
public class VideoStickerItemBinding extends LayoutBinding {
    public VideoStickerItemBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
