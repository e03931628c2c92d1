/*
 * Holds one VideoHistoryItemView, which the adapter reads back through the holder's view field.
 */
package com.lorvavan.chat.module.messages.videohistory.adapter;

import app.base.adapter.BaseViewHolder;

public final class VideoHistoryViewHolder extends BaseViewHolder<VideoHistoryItemView> {

    public VideoHistoryViewHolder(VideoHistoryItemView videoHistoryItemView) {
        super(videoHistoryItemView);
    }
}
