package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_user_item, whose views the code does not look up. */
public class ViewUserItemBinding extends LayoutBinding {
    public ViewUserItemBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
