package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/item_conversation, whose views the code does not look up. */
public class ItemConversationBinding extends LayoutBinding {
    public ItemConversationBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
