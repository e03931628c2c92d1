package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_album_item, whose views the code does not look up. */
public class ViewAlbumItemBinding extends LayoutBinding {
    public ViewAlbumItemBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
