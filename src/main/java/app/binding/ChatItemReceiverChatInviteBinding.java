package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds chat_item_receiver_chat_invite: the code reads none of its views. */
public class ChatItemReceiverChatInviteBinding extends LayoutBinding {
    public ChatItemReceiverChatInviteBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
