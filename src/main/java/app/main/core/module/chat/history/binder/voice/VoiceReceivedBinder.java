/*
 * Fills a received voice row after the base class's binding: the peer's avatar, the length, the
 * unplayed mark, and the row's handlers, then its own click handler for playback.
 */
package app.main.core.module.chat.history.binder.voice;

import android.view.View;

import com.parau.videochat.R;

import app.binding.ChatItemReceiverVoiceBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.VoiceMessage;
import binder.BaseViewHolder;

/**
 * A voice message the other side sent: its length and a mark until it is played; a tap plays it.
 */
public class VoiceReceivedBinder extends BaseChatItem<VoiceMessage, ChatItemReceiverVoiceBinding> {

    public VoiceReceivedBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ChatItemReceiverVoiceBinding> holder, VoiceMessage message) {
        super.bind(holder, message);
        ChatItemReceiverVoiceBinding binding = holder.binding;
        showPeerAvatar(binding.avatarImage);
        // duration goes straight into voice_duration's placeholder, unformatted.
        binding.durationText.setText(binding.getRoot().getContext().getString(R.string.voice_duration, message.duration));
        binding.unreadView.setVisibility(message.played ? View.GONE : View.VISIBLE);
        listenToRow(binding.messageLayout, message, holder.itemView);
        // Set after listenToRow, so it replaces any click listener that call put on messageLayout,
        // as a View keeps only one; unreadView lets the listener hide the mark and record the
        // message as played.
        binding.messageLayout.setOnClickListener(new VoiceClickListener(message, binding.unreadView));
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_voice;
    }
}
