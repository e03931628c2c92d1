/*
 * Binds a sent gift: the message is set as binding variable 0, the label is the user_send_gift
 * string, and the gift image comes from the icon string GiftNameFormatter builds for the prop
 * matching propId.
 */
package app.chat.bubble;

import android.content.res.Resources;

import com.lorvavan.chat.App;
import com.parau.videochat.R;

import app.video.chat.databinding.VideoSentGiftItemViewBinding;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.notify.ImageLoader;
import app.chat.util.ChatUtils;
import app.video.chat.tools.gift.GiftNameFormatter;
import app.video.chat.ui.widget.recycler.binding.BindingHolder;
import app.video.chat.ui.widget.recycler.binding.ItemViewBinder;

public class SentGiftHolder extends ItemViewBinder<GiftMessage, VideoSentGiftItemViewBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.video_sent_gift_item_view;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void bind(BindingHolder<VideoSentGiftItemViewBinding> holder, GiftMessage giftInfo) {
        // Unlike the received binder, this one does not call setGift, so the gift reaches the
        // layout only as binding variable 0.
        holder.binding.setVariable(getItemType(), giftInfo);
        holder.binding.i();

        Resources res = App.instance.getResources();
        holder.binding.setLabel(res.getString(R.string.user_send_gift));
        String icon = GiftNameFormatter.format(ChatUtils.findPropById(giftInfo.propId));
        ImageLoader.loadImage(holder.binding.giftImage, icon);
    }
}
