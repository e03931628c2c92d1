package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_album_image, whose views the code does not look up. */
public class ViewAlbumImageBinding extends LayoutBinding {
    public ViewAlbumImageBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
