/*
 * Binds a sent sticker message row by inflating the sent emoji layout and loading the sticker
 * image from the message's URL into its image view. It uses the raw binder type, so items arrive
 * as Object.
 */
package com.lorvavan.chat.module.live.adapter;

import binder.BaseBinderAdapter;
import binder.BaseViewHolder;

import app.binding.VideoSentEmojiItemViewBinding;

import app.notify.ImageLoader;

import com.parau.videochat.R;

import app.main.core.module.chat.history.binder.message.model.StickerMessage;

public final class SentEmojiBinder extends BaseBinderAdapter {
    @Override
    public final int getLayoutRes() {
        return R.layout.video_sent_emoji_item_view;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder, Object obj) {
        // The cast holds as long as this binder is registered only for StickerMessage.
        StickerMessage emojiMessage = (StickerMessage) obj;
        super.bindItem(baseViewHolder, emojiMessage);
        // The binding cast holds only because getLayoutRes returns the matching sent emoji layout.
        ImageLoader.load(((VideoSentEmojiItemViewBinding) baseViewHolder.binding).image, emojiMessage.url);
    }
}
