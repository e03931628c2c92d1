package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_album_video, whose views the code does not look up. */
public class ViewAlbumVideoBinding extends LayoutBinding {
    public ViewAlbumVideoBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
