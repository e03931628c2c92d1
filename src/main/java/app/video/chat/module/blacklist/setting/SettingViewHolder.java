/*
 * Holder that turns a tap anywhere on its settings item view into a call to the optional listener
 * with the holder's adapter position.
 */
package app.video.chat.module.blacklist.setting;

import android.view.View;

import com.lorvavan.chat.module.setting.adapter.SettingItemView;

import app.base.adapter.BaseViewHolder;

public class SettingViewHolder extends BaseViewHolder<SettingItemView> implements View.OnClickListener {

    public ItemClickListener listener;

    public SettingViewHolder(SettingItemView view, ItemClickListener listener) {
        super(view);
        view.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The listener is read once into a local, and with none set, taps do nothing. The position
        // can be RecyclerView.NO_POSITION if the item has just been removed.
        ItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(getAdapterPosition());
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
