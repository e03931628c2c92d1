/*
 * Adapter that shows a list of strings, one per row, each in a new item view. The click listener
 * is read when a holder is created, so it must be set before rows are first built. Holders made
 * earlier keep the value they were given.
 */
package app.blacklist.about;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.setting.about.adapter.AboutUsItemView;

import app.base.adapter.BaseRecyclerAdapter;

public class AboutUsAdapter extends BaseRecyclerAdapter<String> {

    public AboutUsViewHolder.ItemClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AboutUsItemView itemView = new AboutUsItemView(parent.getContext());
        return new AboutUsViewHolder(itemView, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AboutUsViewHolder itemViewHolder = (AboutUsViewHolder) viewHolder;
        AboutUsItemView itemView = (AboutUsItemView) itemViewHolder.view;
        itemView.bindData(items.get(position));
    }
}
