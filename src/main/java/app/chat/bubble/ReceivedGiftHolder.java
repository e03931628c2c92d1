/*
 * Binds a received gift: the message is set as binding variable 0 and also through setGift. The
 * label is the user_received_gift string, and the gift image comes from the icon string that
 * GiftNameFormatter builds for the prop matching propId.
 */
package app.chat.bubble;

import android.content.res.Resources;

import com.lorvavan.chat.App;
import com.parau.videochat.R;

import app.video.chat.databinding.VideoReceivedGiftItemViewBinding;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.notify.ImageLoader;
import app.chat.util.ChatUtils;
import app.video.chat.tools.gift.GiftNameFormatter;
import app.video.chat.ui.widget.recycler.binding.BindingHolder;
import app.video.chat.ui.widget.recycler.binding.ItemViewBinder;

public class ReceivedGiftHolder extends ItemViewBinder<GiftMessage, VideoReceivedGiftItemViewBinding> {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_received_gift_item_view;
    }

    @Override
    public void bind(BindingHolder<VideoReceivedGiftItemViewBinding> holder, GiftMessage giftMessage) {
        holder.binding.setVariable(getItemType(), giftMessage);
        holder.binding.i();

        holder.binding.setGift(giftMessage);
        Resources res = App.instance.getResources();
        holder.binding.setLabel(res.getString(R.string.user_received_gift));
        // The icon is taken from the prop that matches propId, not from a field of the message
        // itself.
        String icon = GiftNameFormatter.format(ChatUtils.findPropById(giftMessage.propId));
        ImageLoader.loadImage(holder.binding.giftImage, icon);
    }
}
