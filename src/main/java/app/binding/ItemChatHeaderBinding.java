package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/item_chat_header, whose views the code does not look up. */
public class ItemChatHeaderBinding extends LayoutBinding {
    public ItemChatHeaderBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
