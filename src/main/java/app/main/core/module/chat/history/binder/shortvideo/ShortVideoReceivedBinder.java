/*
 * Fills a received short video row after the base class's binding: the peer's avatar, the
 * thumbnail passed with its locked flag, the unlock tip while locked, and the row's handlers on
 * the video layout.
 */
package app.main.core.module.chat.history.binder.shortvideo;

import android.view.View;

import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.parau.videochat.R;

import app.binding.ChatItemReceiverVideoBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.ShortVideoMessage;
import binder.BaseViewHolder;

/**
 * A short video the other side sent; a locked one shows its picture blurred with its unlock price.
 */
public class ShortVideoReceivedBinder extends BaseChatItem<ShortVideoMessage, ChatItemReceiverVideoBinding> {

    public ShortVideoReceivedBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ChatItemReceiverVideoBinding> holder, ShortVideoMessage message) {
        super.bind(holder, message);
        ChatItemReceiverVideoBinding binding = holder.binding;
        showPeerAvatar(binding.avatarImage);
        // ShortVideoSentBinder.thumbnail gives thumbnailPath unless it is empty, else
        // thumbnailUrl, which may itself be empty.
        ImageBindingAdapter.receiverPicture(binding.videoThumb, ShortVideoSentBinder.thumbnail(message), message.locked);
        if (message.locked) {
            // The price goes in as text, so an unlockPrice of 30 fills the string's placeholder
            // with "30".
            binding.tipView.setText(binding.getRoot().getContext().getString(R.string.unlock_message_video,
                    String.valueOf(message.unlockPrice)));
            binding.tipView.setVisibility(View.VISIBLE);
        } else {
            // Hidden for unlocked videos, as a reused row may still show the tip of an earlier
            // locked one.
            binding.tipView.setVisibility(View.GONE);
        }
        listenToRow(binding.videoLayout, message, holder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_video;
    }
}
