/*
 * Wraps a LikeItemView row. On each bind it attaches a click listener for the bound anchor and
 * passes the like-me flag and the anchor to the view.
 */
package app.like.ship;

import android.view.ViewGroup;

import com.lorvavan.chat.module.like.LikeItemView;

import app.anchor.model.AnchorConverter;
import app.base.adapter.BaseViewHolder;

public class LikeViewHolder extends BaseViewHolder {

    public String discoverySource;
    public boolean isLikeMe;

    public LikeViewHolder(ViewGroup parent, String discoverySource, boolean isLikeMe) {
        super(new LikeItemView(parent.getContext()));
        this.discoverySource = discoverySource;
        this.isLikeMe = isLikeMe;
    }

    @Override
    public void bind(int position, Object entity) {
        AnchorConverter item = (AnchorConverter) entity;
        // A fresh listener on each bind means a recycled row acts on the item it now shows.
        itemView.setOnClickListener(new LikeItemClickListener(this, item));
        LikeItemView itemView = (LikeItemView) this.itemView;
        itemView.setMyLiked(isLikeMe);
        itemView.bindData(item);
    }
}
