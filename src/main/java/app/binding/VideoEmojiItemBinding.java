package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/video_emoji_item, whose views the code does not look up. */
public class VideoEmojiItemBinding extends LayoutBinding {
    public VideoEmojiItemBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
