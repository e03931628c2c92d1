package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_like_ship_empty, whose views the code does not look up. */
public class ViewLikeShipEmptyBinding extends LayoutBinding {
    public ViewLikeShipEmptyBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
