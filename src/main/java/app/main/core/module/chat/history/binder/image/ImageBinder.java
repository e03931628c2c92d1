package app.main.core.module.chat.history.binder.image;

import android.text.TextUtils;
import android.view.View;

import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.parau.videochat.R;

import app.binding.ChatItemReceiverPictureBinding;
import app.chat.history.binder.BaseChatItem;
import app.chat.history.binder.MessageAdapter;
import app.main.core.module.chat.history.binder.message.model.ImageMessage;
import binder.BaseViewHolder;

/**
 * A private picture: blurred, with its unlock price, until it is unlocked (or when the viewer
 * owns it). Its taps and long presses go to the adapter's listener, which drops them while the
 * chat has no id.
 */
public class ImageBinder extends BaseChatItem<ImageMessage, ChatItemReceiverPictureBinding> {

    public final String userId;

    public ImageBinder(String userId) {
        super(null);
        this.userId = userId;
    }

    @Override
    public void bind(BaseViewHolder<ChatItemReceiverPictureBinding> holder, ImageMessage message) {
        listener = ((MessageAdapter) getAdapter()).actionListener;
        super.bind(holder, message);
        ChatItemReceiverPictureBinding binding = holder.binding;
        showPeerAvatar(binding.ivAvatar);
        boolean locked = message.locked && !TextUtils.equals(message.ownerJid, userId);
        ImageBindingAdapter.receiverPicture(binding.ivPicture, message.imageUrl, locked);
        if (locked) {
            binding.tipView.setText(binding.getRoot().getContext().getString(R.string.unlock_message_image,
                    String.valueOf(message.unlockPrice)));
            binding.tipView.setVisibility(View.VISIBLE);
        } else {
            binding.tipView.setVisibility(View.GONE);
        }
        listenToRow(binding.ivPicture, message, holder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_picture;
    }
}
