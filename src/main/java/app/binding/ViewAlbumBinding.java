package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_album, whose views the code does not look up. */
public class ViewAlbumBinding extends LayoutBinding {
    public ViewAlbumBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
