package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds chat_item_send_chat_invite: the code reads none of its views. */
public class ChatItemSendChatInviteBinding extends LayoutBinding {
    public ChatItemSendChatInviteBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
