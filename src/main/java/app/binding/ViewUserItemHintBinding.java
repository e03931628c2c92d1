package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_user_item_hint, whose views the code does not look up. */
public class ViewUserItemHintBinding extends LayoutBinding {
    public ViewUserItemHintBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
