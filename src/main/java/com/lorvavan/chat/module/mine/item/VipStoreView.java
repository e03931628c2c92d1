/*
 * Store row of the mine screen: it shows the MenuItem's icon and title. A click on the root, or a
 * call to onStoreClick, opens the VIP subscription screen.
 */
package com.lorvavan.chat.module.mine.item;

import android.content.Context;
import android.view.View;

import app.binding.MineVipStoreLayoutBinding;

import com.lorvavan.chat.module.billing.ui.coin.widgets.BaseView;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.parau.videochat.R;

import menu.MenuItem;

public class VipStoreView extends BaseView<MineVipStoreLayoutBinding, MenuItem> {

    public VipStoreView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.mine_vip_store_layout;
    }

    @Override
    public void init() {
    }

    @Override
    public void bindData(MenuItem item) {
        mDataBinding.icon.setImageResource(item.icon);
        mDataBinding.title.setText(item.title);
        mDataBinding.getRoot().setOnClickListener(v -> openStore(v));
    }

    /** The store row's click, as the shared click handler dispatches it. */
    public static void onStoreClick(VipStoreView view, View v) {
        view.openStore(v);
    }

    private void openStore(View v) {
        // Both the row's own listener and onStoreClick end here, with the same fixed source tags.
        NewVipSubActivity.start(getContext(),"vip_store","me");
    }
}
