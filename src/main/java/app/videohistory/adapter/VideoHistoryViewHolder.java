/*
 * Carries a VideoHistoryItemView so that VideoHistoryAdapter can read it back from the holder's
 * view field when binding or clearing a row.
 */
package app.videohistory.adapter;

import com.lorvavan.chat.module.messages.videohistory.adapter.VideoHistoryItemView;

import app.base.adapter.BaseViewHolder;

public class VideoHistoryViewHolder extends BaseViewHolder<VideoHistoryItemView> {
    public VideoHistoryViewHolder(VideoHistoryItemView itemView) {
        super(itemView);
    }
}
