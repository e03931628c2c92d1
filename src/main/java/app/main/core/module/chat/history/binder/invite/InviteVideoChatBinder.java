/*
 * Fills the row for a video chat invitation this user sent: the user's own avatar, the invitation
 * text, the sending state shown by stateView, and tap handling through listenToRow.
 */
package app.main.core.module.chat.history.binder.invite;

import com.parau.videochat.R;

import app.binding.ChatItemSendChatInviteBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.InviteVideoChatMessage;
import binder.BaseViewHolder;

/**
 * A video chat invitation this user sent, with its sending state.
 */
public class InviteVideoChatBinder extends BaseChatItem<InviteVideoChatMessage, ChatItemSendChatInviteBinding> {

    public InviteVideoChatBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ChatItemSendChatInviteBinding> holder, InviteVideoChatMessage message) {
        super.bind(holder, message);
        ChatItemSendChatInviteBinding binding = holder.binding;
        showSelfAvatar(binding.avatarImage);
        binding.contentText.setText(message.text);
        // The state view is given the message and the listener passed to the constructor, which is
        // the same listener the base class was built with.
        binding.stateView.updateMessageState(message, listener);
        listenToRow(binding.messageLayout, message, holder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_chat_invite;
    }
}
