/*
 * Fills a sent voice row after the base class's binding: the user's own avatar, the length, the
 * send state, and the row's handlers, then its own click handler for playback.
 */
package app.main.core.module.chat.history.binder.voice;

import com.parau.videochat.R;

import app.binding.ChatItemSendVoiceBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.VoiceMessage;
import binder.BaseViewHolder;

/**
 * A voice message this user sent: its length and sending state; a tap plays it.
 */
public class VoiceSentBinder extends BaseChatItem<VoiceMessage, ChatItemSendVoiceBinding> {

    public VoiceSentBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ChatItemSendVoiceBinding> holder, VoiceMessage message) {
        super.bind(holder, message);
        ChatItemSendVoiceBinding binding = holder.binding;
        showSelfAvatar(binding.avatarImage);
        binding.durationText.setText(binding.getRoot().getContext().getString(R.string.voice_duration, message.duration));
        binding.stateView.updateMessageState(message, listener);
        listenToRow(binding.messageLayout, message, holder.itemView);
        // A null unreadView keeps the listener from marking this message played; it also replaces
        // any click listener listenToRow set, since a View holds only one.
        binding.messageLayout.setOnClickListener(new VoiceClickListener(message, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_voice;
    }
}
