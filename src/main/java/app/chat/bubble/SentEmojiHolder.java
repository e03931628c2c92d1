/*
 * Binds a sent sticker the same way as the received binder: the message is set as binding variable
 * 0, and the sticker image at the message url goes into emojiView of the sent layout.
 */
package app.chat.bubble;

import com.parau.videochat.R;

import app.video.chat.databinding.VideoSentEmojiItemViewBinding;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.notify.ImageLoader;
import app.video.chat.ui.widget.recycler.binding.BindingHolder;
import app.video.chat.ui.widget.recycler.binding.ItemViewBinder;

public class SentEmojiHolder extends ItemViewBinder<StickerMessage, VideoSentEmojiItemViewBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.video_sent_emoji_item_view;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void bind(BindingHolder<VideoSentEmojiItemViewBinding> holder, StickerMessage stickerMessage) {
        holder.binding.setVariable(getItemType(), stickerMessage);
        holder.binding.i();

        ImageLoader.loadImage(holder.binding.emojiView, stickerMessage.url);
    }
}
