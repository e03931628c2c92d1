package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/item_permission_status, whose views the code does not look up. */
public class ItemPermissionStatusBinding extends LayoutBinding {
    public ItemPermissionStatusBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
