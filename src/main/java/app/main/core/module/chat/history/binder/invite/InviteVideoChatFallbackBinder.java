/*
 * Fills a received invite row after the base class's binding: the peer's avatar, the invite's
 * text, and the row's handlers on the bubble layout.
 */
package app.main.core.module.chat.history.binder.invite;

import com.parau.videochat.R;

import app.binding.ChatItemReceiverChatInviteBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.InviteVideoChatMessage;
import binder.BaseViewHolder;

/**
 * A video chat invitation from the other side; a tap starts the call.
 */
public class InviteVideoChatFallbackBinder extends BaseChatItem<InviteVideoChatMessage, ChatItemReceiverChatInviteBinding> {

    public InviteVideoChatFallbackBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ChatItemReceiverChatInviteBinding> holder, InviteVideoChatMessage message) {
        super.bind(holder, message);
        ChatItemReceiverChatInviteBinding binding = holder.binding;
        showPeerAvatar(binding.avatarImage);
        // A null text shows as empty, since TextView treats null as an empty string.
        binding.contentText.setText(message.text);
        listenToRow(binding.messageLayout, message, holder.itemView);
    }

    @Override
    public int getLayoutId() {
        // bind reads this layout's views through ChatItemReceiverChatInviteBinding, so the layout
        // must hold the views that binding names.
        return R.layout.chat_item_receiver_chat_invite;
    }
}
