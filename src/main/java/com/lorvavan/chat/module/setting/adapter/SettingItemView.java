/*
 * A BaseView over the setting item layout; getBindLayout returns that layout's id and bindData
 * writes the given string into the title text view of mDataBinding, the binding held by the base
 * class.
 */
package com.lorvavan.chat.module.setting.adapter;

import android.content.Context;

import app.binding.SettingItemBinding;

import com.lorvavan.chat.module.billing.ui.coin.widgets.BaseView;
import com.parau.videochat.R;

public class SettingItemView extends BaseView<SettingItemBinding, String> {
    public SettingItemView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.item_setting_view;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(String privacy) {
        mDataBinding.tvTitle.setText(privacy);
    }
}
