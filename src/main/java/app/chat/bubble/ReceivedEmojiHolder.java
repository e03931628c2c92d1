/*
 * Binds a received sticker: the message is set as binding variable 0, because getItemType returns
 * 0, and the sticker image is loaded from the message url into emojiView.
 */
package app.chat.bubble;

import com.parau.videochat.R;

import app.video.chat.databinding.VideoReceivedEmojiItemViewBinding;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.notify.ImageLoader;
import app.video.chat.ui.widget.recycler.binding.BindingHolder;
import app.video.chat.ui.widget.recycler.binding.ItemViewBinder;

public class ReceivedEmojiHolder extends ItemViewBinder<StickerMessage, VideoReceivedEmojiItemViewBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.video_received_emoji_item_view;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void bind(BindingHolder<VideoReceivedEmojiItemViewBinding> holder, StickerMessage stickerMessage) {
        holder.binding.setVariable(getItemType(), stickerMessage);
        holder.binding.i();

        ImageLoader.loadImage(holder.binding.emojiView, stickerMessage.url);
    }
}
