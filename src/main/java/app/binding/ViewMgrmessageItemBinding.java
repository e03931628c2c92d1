package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_mgrmessage_item, whose views the code does not look up. */
public class ViewMgrmessageItemBinding extends LayoutBinding {
    public ViewMgrmessageItemBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
