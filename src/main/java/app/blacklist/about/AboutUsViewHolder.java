/*
 * Holder that makes its whole item view clickable and reports each tap to an optional listener as
 * the holder's adapter position.
 */
package app.blacklist.about;

import android.view.View;

import com.lorvavan.chat.module.setting.about.adapter.AboutUsItemView;

import app.base.adapter.BaseViewHolder;

public class AboutUsViewHolder extends BaseViewHolder<AboutUsItemView> implements View.OnClickListener {

    public ItemClickListener listener;

    public AboutUsViewHolder(AboutUsItemView view, ItemClickListener listener) {
        super(view);
        this.listener = listener;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Copied to a local so the null check and the call use the same reference. With no
        // listener set, taps are ignored.
        ItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(getAdapterPosition());
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
