/*
 * Fills a received call row after the base class's binding: the peer's avatar, the outcome line,
 * and the row's handlers on the bubble layout.
 */
package app.main.core.module.chat.history.binder.videocall;

import com.parau.videochat.R;

import app.binding.ReceiverBaseBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.VideoCallMessage;
import binder.BaseViewHolder;

/**
 * A call the other side made: how it ended; a tap calls back.
 */
public class VideoCallReceivedBinder extends BaseChatItem<VideoCallMessage, ReceiverBaseBinding> {

    public VideoCallReceivedBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ReceiverBaseBinding> holder, VideoCallMessage message) {
        super.bind(holder, message);
        ReceiverBaseBinding binding = holder.binding;
        showPeerAvatar(binding.avatarImage);
        // Uses VideoCallSentBinder.describe so both directions word the same callResult and
        // duration alike.
        binding.titleText.setText(VideoCallSentBinder.describe(binding.getRoot().getContext(), message));
        listenToRow(binding.messageLayout, message, holder.itemView);
    }

    @Override
    public int getLayoutId() {
        // bind reads this layout's views through ReceiverBaseBinding, so the layout must hold
        // titleText, avatarImage and messageLayout.
        return R.layout.chat_item_receiver_video_call;
    }
}
