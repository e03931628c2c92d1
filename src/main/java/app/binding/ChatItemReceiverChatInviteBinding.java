package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds chat_item_receiver_chat_invite: the code reads none of its views. */
public class ChatItemReceiverChatInviteBinding extends LayoutBinding {
    public ChatItemReceiverChatInviteBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private ChatItemReceiverChatInviteBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
