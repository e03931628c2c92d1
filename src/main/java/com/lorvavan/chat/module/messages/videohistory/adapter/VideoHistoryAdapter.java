/*
 * Supplies the rows of the video history list. Each row is a VideoHistoryItemView built with the
 * listener given to the constructor and bound to the HistoryItem at its position. When a row is
 * recycled, its avatar image request is cleared.
 */
package com.lorvavan.chat.module.messages.videohistory.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import listener.OnMessageClickActionListener;

import app.base.adapter.BaseRecyclerAdapter;

import videohistory.HistoryItem;

public final class VideoHistoryAdapter extends BaseRecyclerAdapter {

    public final OnMessageClickActionListener onMessageClickActionListener;

    public VideoHistoryAdapter(OnMessageClickActionListener onMessageClickActionListener) {
        this.onMessageClickActionListener = onMessageClickActionListener;
    }


    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder only ever makes VideoHistoryViewHolder
        // instances.
        VideoHistoryViewHolder viewHolder = (VideoHistoryViewHolder) holder;
        View itemView = viewHolder.itemView;
        if (itemView != null) {
            ((VideoHistoryItemView) itemView).clearRequestInner();
        }
        super.onViewRecycled(viewHolder);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHistoryViewHolder(new VideoHistoryItemView(parent.getContext(), onMessageClickActionListener));
    }

    /**
     * Each entry of the inherited items list is cast to HistoryItem, so that list must hold only
     * HistoryItem objects.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((VideoHistoryViewHolder) holder).view.bindData((HistoryItem) items.get(position));
    }
}
