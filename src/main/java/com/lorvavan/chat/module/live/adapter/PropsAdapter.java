/*
 * Fills each page of the prop pager with a GiftDownloadAdapter that shows that page's props
 * through PropAdapter, which gets both the click listener and the download adapter itself. It also
 * replaces the base grid spacing with a divider decoration whose drawable depends on whether the
 * panel sits in the video view.
 */
package com.lorvavan.chat.module.live.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.GiftDividerDecoration;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

public class PropsAdapter extends AbsWidgetsAdapter<VCProto.VPBProp> {

    private OnItemClickListener<VCProto.VPBProp> clickListener;
    private boolean isVideoView;
    String userGiftId;

    public PropsAdapter(Context context, OnItemClickListener<VCProto.VPBProp> listener, boolean isVideoView, String userGiftId) {
        super(context);
        this.isVideoView = isVideoView;
        this.clickListener = listener;
        this.userGiftId = userGiftId;
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<VCProto.VPBProp> data) {
        // A fresh adapter per page, so each page has its own positionMap, handler and download
        // listener.
        GiftDownloadAdapter adapter = new GiftDownloadAdapter();
        adapter.register(VCProto.VPBProp.class,
                new com.lorvavan.chat.module.live.view.PropAdapter(clickListener, adapter));
        // The page list is copied into a new ArrayList, so later changes to the page list do not
        // change the adapter's items.
        adapter.setItems(new ArrayList(data));
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new GiftDividerDecoration(this.context,
                this.isVideoView ? R.drawable.bg_video_gift_divider : R.drawable.bg_message_gift_divider);
    }

}
