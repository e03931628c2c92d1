package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/item_phone_binding, whose views the code does not look up. */
public class ItemPhoneBindingBinding extends LayoutBinding {
    public ItemPhoneBindingBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
