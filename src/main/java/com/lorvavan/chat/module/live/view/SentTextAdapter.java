/*
 * Binds sent chat text bubbles with the base binding only, using the sent-text layout and the same
 * item type value as ReceivedTextAdapter.
 */
package com.lorvavan.chat.module.live.view;

import binder.BaseBinderAdapter;
import binder.BaseViewHolder;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;

import com.parau.videochat.R;

/**
 * Sent text bubble adapter
 */

public final class SentTextAdapter extends BaseBinderAdapter {
    @Override
    public int getItemType() {
        return 59;
    }

    @Override
    public int getItemLayout() {
        return R.layout.video_sent_text_item_view;
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object message) {

        // Items must be ChatTranslation; any other type throws ClassCastException here.
        super.bindItem(holder, (ChatTranslation) message);
    }


}
