/*
 * Single menu row: bindData copies the MenuItem's icon, title and optional right-hand text into
 * the row widget, fixes the text colour and the trailing icon, and passes clicks to the item's own
 * clickListener with this view as the argument.
 */
package com.lorvavan.chat.module.mine.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.binding.ParaMineItemLayoutBinding;

import com.lorvavan.chat.module.billing.ui.coin.widgets.BaseView;
import com.parau.videochat.R;

import menu.MenuItem;

public class ParaMineView extends BaseView<ParaMineItemLayoutBinding, MenuItem> {

    public ParaMineView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.para_mine_item_layout;
    }

    @Override
    public void init() {
    }

    @Override
    public void bindData(MenuItem item) {
        mDataBinding.mineItem.setLeftIcon(item.icon);
        mDataBinding.mineItem.setLeftText(item.title);
        mDataBinding.mineItem.setLeftTextColor(R.color.black_alpha_80);
        mDataBinding.mineItem.setRightIcon(2131232058);
        mDataBinding.mineItem.setOnClickListener(v -> handleItemClick(item, v));
        // The right-hand text is set only when it is present. An empty value leaves whatever the
        // widget already shows.
        if (!TextUtils.isEmpty(item.rightContent)) {
            mDataBinding.mineItem.setRightCon(item.rightContent);
        }
    }

    private void handleItemClick(MenuItem item, View v) {
        item.clickListener.onClick(this);
    }
}
