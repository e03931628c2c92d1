package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/layout_message_chat_entry_icon. */
public class LayoutMessageChatEntryIconBinding extends ChatEntryBinding {
    public LayoutMessageChatEntryIconBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
