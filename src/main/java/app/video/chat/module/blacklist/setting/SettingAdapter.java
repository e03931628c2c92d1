/*
 * Adapter that binds a list of strings to settings rows, creating a new item view for each holder.
 * The click listener is captured when a holder is created, so it must be assigned before the list
 * is first laid out. Changing it later does not reach existing holders.
 */
package app.video.chat.module.blacklist.setting;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.setting.adapter.SettingItemView;

import app.base.adapter.BaseRecyclerAdapter;

public class SettingAdapter extends BaseRecyclerAdapter<String> {

    public SettingViewHolder.ItemClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingItemView itemView = new SettingItemView(parent.getContext());
        return new SettingViewHolder(itemView, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SettingViewHolder itemViewHolder = (SettingViewHolder) viewHolder;
        SettingItemView itemView = (SettingItemView) itemViewHolder.view;
        itemView.bindData(items.get(position));
    }
}
