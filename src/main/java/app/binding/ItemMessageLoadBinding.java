package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/item_message_load, whose views the code does not look up. */
public class ItemMessageLoadBinding extends LayoutBinding {
    public ItemMessageLoadBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
