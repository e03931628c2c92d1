/*
 * Binds a sent gift row on the typed binder by setting a "sent" title string from resources and
 * loading the gift image into the row's image view.
 */
package com.lorvavan.chat.module.live.adapter;

import binder.BaseBinderAdapter;
import binder.BaseViewHolder;

import app.binding.VideoSentGiftItemViewBinding;

import app.notify.ImageLoader;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.live.LiveHelper;
import com.parau.videochat.R;

import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.util.gift.GiftNameFormatter;

public final class SentGiftBinder extends BaseBinderAdapter<GiftMessage, VideoSentGiftItemViewBinding> {
    @Override
    public final int getLayoutRes() {
        return R.layout.video_sent_gift_item_view;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void bindItem(BaseViewHolder<VideoSentGiftItemViewBinding> baseViewHolder, GiftMessage giftMessage) {
        super.bindItem(baseViewHolder, giftMessage);
        VideoSentGiftItemViewBinding videoSentGiftItemViewBinding = baseViewHolder.binding;
        // No setMessage call here, unlike the received gift binder, so the layout gets only the
        // title and the image.
        videoSentGiftItemViewBinding.setTitle(App.instance.getResources().getString(R.string.user_send_gift));
        // The image comes from looking up propId through LiveHelper, then formatting the result
        // with GiftNameFormatter.
        ImageLoader.load(videoSentGiftItemViewBinding.image, GiftNameFormatter.format(LiveHelper.findPropById(giftMessage.propId)));
    }
}
