/*
 * A BaseView over the cancel-subscribe item layout whose init and bindData are empty, so it shows
 * only what that layout itself holds and ignores any string it is given.
 */
package com.lorvavan.chat.module.setting.adapter;

import android.content.Context;

import app.binding.CancelSubscribeItemBinding;

import com.lorvavan.chat.module.billing.ui.coin.widgets.BaseView;
import com.parau.videochat.R;

public class CancelSubscribeItemView extends BaseView<CancelSubscribeItemBinding, String> {

    public CancelSubscribeItemView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.item_cancel_subscribe;
    }

    @Override
    public void init() {
    }

    @Override
    public void bindData(String s) {

    }
}
