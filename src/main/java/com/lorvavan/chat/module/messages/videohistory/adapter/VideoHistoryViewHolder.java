package com.lorvavan.chat.module.messages.videohistory.adapter;

import recycler.BindingViewHolder;

public final class VideoHistoryViewHolder extends BindingViewHolder<VideoHistoryItemView> {

    /**
     * Typed wrapper, so itemView is a VideoHistoryItemView that can be bound directly.
     */
    public VideoHistoryViewHolder(VideoHistoryItemView videoHistoryItemView) {
        super(videoHistoryItemView);
    }
}
