/*
 * Adapts video-history items to VideoHistoryItemView rows. Each new row is given the shared
 * ItemActionListener so that row actions reach it. Binding hands the item at a position to its
 * row, and the d override calls clearRequestInner on the holder's view.
 */
package app.videohistory.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.messages.videohistory.adapter.VideoHistoryItemView;

import app.ui.click.ItemActionListener;

import app.base.adapter.BaseRecyclerAdapter;

public class VideoHistoryAdapter extends BaseRecyclerAdapter<videohistory.HistoryItem> {

    public ItemActionListener presenter;

    public VideoHistoryAdapter(ItemActionListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one view type, with one item view per holder.
        return new VideoHistoryViewHolder(new VideoHistoryItemView(parent.getContext(), presenter));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoHistoryItemView itemView = ((VideoHistoryViewHolder) holder).view;
        itemView.bindData(this.data.get(position));
    }

    @Override
    public void d(RecyclerView.ViewHolder holder) {
        VideoHistoryItemView itemView = ((VideoHistoryViewHolder) holder).view;
        // Skips the call when the holder carries no view.
        if (itemView != null) {
            itemView.clearRequestInner();
        }
    }
}
