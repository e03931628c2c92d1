/*
 * Binds prop items into a two-row grid cell. Each bind sizes the cell from the parent captured in
 * createHolder, shows the current, price, owned and locked state, loads the image with Glide, and
 * forwards clicks to the listener. Ownership is decided by walking the matcher chain that starts
 * at PropHelper.matcherHead. When a GiftDownloadAdapter is supplied, each bind records in that
 * adapter's positionMap which adapter position shows a prop's resource URL.
 */
package com.lorvavan.chat.module.live.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binder.BaseBinderAdapter;
import binder.BaseViewHolder;
import chain.ChainNode;
import app.binding.VideoPropItemBinding;
import matcher.PropMatcher;
import props.PropHelper;
import app.util.gift.GiftNameFormatter;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.live.adapter.GiftDownloadAdapter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.Marker;
import com.parau.videochat.R;

/**
 * Prop adapter
 */
public final class PropAdapter extends BaseBinderAdapter<VCProto.VPBProp, VideoPropItemBinding> {

    public final OnItemClickListener<VCProto.VPBProp> clickListener;

    /**
     * Holds the GiftDownloadAdapter passed to the constructor, typed as Marker. bindItem casts it
     * back to reach its positionMap, and a null value turns that recording off.
     */
    public final Marker positionMap;

    public ViewGroup parentView;

    public PropAdapter(OnItemClickListener<VCProto.VPBProp> listener, GiftDownloadAdapter videoAdapter) {
        this.clickListener = listener;
        this.positionMap = videoAdapter;
    }


    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getItemLayout() {
        return R.layout.video_prop_item;
    }

    @Override
    public BaseViewHolder<VideoPropItemBinding> createHolder(LayoutInflater inflater, ViewGroup parent) {
        // Keeps the parent so adjustItemSize can measure it during later binds. It is the parent
        // from the most recent holder creation.
        this.parentView = parent;
        return super.createHolder(inflater, parent);
    }

    @Override
    public void bindItem(BaseViewHolder<VideoPropItemBinding> holder, VCProto.VPBProp prop) {
        super.bindItem(holder, prop);
        VideoPropItemBinding binding = holder.binding;

        adjustItemSize(holder.itemView);

        if (LiveHelper.isCurrentProp(prop)) {
            binding.currentMarker.setVisibility(View.VISIBLE);
            binding.gemsView.setVisibility(View.GONE);
        } else {
            binding.currentMarker.setVisibility(View.GONE);
            // Non-current props show the gem badge only when obtainMethod is 1. The current prop
            // shows its marker instead.
            binding.gemsView.setVisibility(prop.obtainMethod == 1 ? View.VISIBLE : View.GONE);
        }
        binding.priceText.setText(String.valueOf(prop.gemsPrice));

        // VIP-only props are shown locked and not owned, and the matcher walk is skipped for them.
        if (PropHelper.isVipOnly(prop)) {
            binding.setOwned(false);
            binding.setLocked(true);
        } else {
            // Owned if any matcher in the chain accepts the prop
            boolean owned = false;
            if (PropHelper.needsMatcherCheck(prop)) {
                // Walks the chain from PropHelper.matcherHead through each node's next link until
                // one matcher accepts the prop or the chain ends. A null head leaves the prop
                // unowned.
                for (PropMatcher matcher = PropHelper.matcherHead; matcher != null;
                        matcher = (PropMatcher) ((ChainNode) matcher).next) {
                    if (matcher.matches(prop)) {
                        owned = true;
                        break;
                    }
                }
            }
            binding.setOwned(owned);
            binding.setLocked(PropHelper.isLimited(prop));
        }

        Glide.with(binding.getRoot())
                .load(GiftNameFormatter.format(prop))
                .into(binding.propImage);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(prop);
                }
            }
        });

        // Maps the prop's resource URL to the holder's current adapter position in the download
        // adapter's positionMap.
        if (positionMap != null) {
            ((GiftDownloadAdapter) positionMap).positionMap.put(GiftNameFormatter.getResourceUrl(prop), holder.getAdapterPosition());
        }

    }

    private void adjustItemSize(View itemView) {
        // Skipped until the parent has been laid out with a positive height, so the inflated
        // height stays in place.
        if (parentView != null && parentView.getHeight() > 0) {
            // Splits the parent height, less 1dp, into two rows. A 401px parent with 1dp equal to
            // 1px gives (401 - 1) / 2 = 200px.
            int targetHeight = (parentView.getHeight() - DimenUtils.dpToPx(parentView.getContext(), 1)) / 2;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Layout params are reassigned only when the height differs, so rebinding at the same
            // size requests no new layout.
            if (layoutParams.height != targetHeight) {
                layoutParams.height = targetHeight;
                itemView.setLayoutParams(layoutParams);
            }
        }
    }

}
