/*
 * Binds one anchor card from an AnchorConverter. It sets the binding variable, forces the card to
 * the width given at construction and forwards taps to the click listener. It then fills the
 * picture, name, flag, dial code and charm count from the anchor's user. A card whose user is null
 * keeps only the width and the click handler.
 */
package app.call.ring;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.chatsdk.core.dao.User;

import com.parau.videochat.R;

import app.databinding2.AnchorBaseBinding;
import app.anchor.model.AnchorConverter;
import app.notify.ImageLoader;
import app.chat.util.ChatUtils;
import app.video.chat.ui.widget.ItemClickListener;
import app.video.chat.ui.widget.recycler.binding.BindingHolder;
import app.video.chat.ui.widget.recycler.binding.ItemViewBinder;

public class CloudAnchorAdapter extends ItemViewBinder<AnchorConverter, AnchorBaseBinding> {
    /**
     * Width in pixels applied to every bound card; when new layout params are created, their
     * height is WRAP_CONTENT.
     */
    public int itemWidth;

    public ItemClickListener<AnchorConverter> clickListener;

    public CloudAnchorAdapter(int itemWidth, ItemClickListener<AnchorConverter> clickListener) {
        this.itemWidth = itemWidth;
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_cloud_anchor;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void bind(BindingHolder<AnchorBaseBinding> holder, final AnchorConverter anchor) {
        holder.binding.setVariable(getItemType(), anchor);
        holder.binding.i();

        AnchorBaseBinding anchorBaseBinding = holder.binding;
        // Existing params are reused so margins set in the layout survive; a fresh params object
        // is made only when none is attached.
        ViewGroup.MarginLayoutParams p = (RecyclerView.LayoutParams) anchorBaseBinding.e.getLayoutParams();
        if (p == null) {
            p = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            p.width = itemWidth;
        }
        anchorBaseBinding.e.setLayoutParams(p);

        anchorBaseBinding.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) clickListener.onItemClick(anchor);
            }
        });


        User user = anchor.user;
        if (user == null) return;
        // The first album image is preferred as the picture; the avatar URL is used only when the
        // album list is null or empty.
        if (user.getAlbums() != null && user.getAlbums().size() > 0) {
            ImageLoader.loadImage(anchorBaseBinding.avatarView, user.getAlbums().get(0));
        } else {
            ImageLoader.loadImage(anchorBaseBinding.avatarView, user.getAvatarURL());
        }

        anchorBaseBinding.nameView.setText(String.valueOf(user.getName()));
        anchorBaseBinding.flagView.setImageResource(ChatUtils.getCountryFlagRes(user.getCountryCode()));
        anchorBaseBinding.countryView.setText(ChatUtils.getCountryDialCode(user.getCountryCode()));
        anchorBaseBinding.countView.setText(String.valueOf(anchor.charms));
    }
}
