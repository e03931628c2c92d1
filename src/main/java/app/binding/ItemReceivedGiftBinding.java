package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/item_received_gift, whose views the code does not look up. */
public class ItemReceivedGiftBinding extends LayoutBinding {
    public ItemReceivedGiftBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
