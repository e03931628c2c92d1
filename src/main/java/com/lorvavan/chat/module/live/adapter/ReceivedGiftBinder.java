/*
 * Binds a received gift row on the typed binder: the layout gets the whole GiftMessage and a
 * "received" title string from resources, and the gift image is then loaded into its image view.
 */
package com.lorvavan.chat.module.live.adapter;

import binder.BaseBinderAdapter;
import binder.BaseViewHolder;

import app.binding.VideoReceivedGiftItemViewBinding;

import app.notify.ImageLoader;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.live.LiveHelper;
import com.parau.videochat.R;

import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.util.gift.GiftNameFormatter;

public final class ReceivedGiftBinder extends BaseBinderAdapter<GiftMessage, VideoReceivedGiftItemViewBinding> {
    @Override
    public final int getLayoutRes() {
        return R.layout.video_received_gift_item_view;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void bindItem(BaseViewHolder<VideoReceivedGiftItemViewBinding> baseViewHolder, GiftMessage giftMessage) {
        super.bindItem(baseViewHolder, giftMessage);
        VideoReceivedGiftItemViewBinding videoReceivedGiftItemViewBinding = baseViewHolder.binding;
        // Unlike the sent gift binder, the message itself is handed to the layout, so the layout's
        // bindings can read its fields.
        videoReceivedGiftItemViewBinding.setMessage(giftMessage);
        // The title is read through the application's resources rather than the row view's
        // context.
        videoReceivedGiftItemViewBinding.setTitle(App.instance.getResources().getString(R.string.user_received_gift));
        // The image comes from looking up propId through LiveHelper, then formatting the result
        // with GiftNameFormatter.
        ImageLoader.load(videoReceivedGiftItemViewBinding.image, GiftNameFormatter.format(LiveHelper.findPropById(giftMessage.propId)));
    }
}
