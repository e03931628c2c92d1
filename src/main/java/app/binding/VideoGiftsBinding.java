package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/video_gifts, whose views the code does not look up. */
public class VideoGiftsBinding extends LayoutBinding {
    public VideoGiftsBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
