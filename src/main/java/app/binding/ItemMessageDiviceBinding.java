package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/item_message_divice, whose views the code does not look up. */
public class ItemMessageDiviceBinding extends LayoutBinding {
    public ItemMessageDiviceBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
