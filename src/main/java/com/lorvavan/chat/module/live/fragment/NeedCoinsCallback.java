/*
 * Carries the gem shortfall computed by GiftClickListener into the fragment's recharge view,
 * whatever Boolean the view reports. For example, a 100-gem gift against a 60-gem balance writes
 * 40.
 */
package com.lorvavan.chat.module.live.fragment;

import com.lorvavan.chat.module.live.view.RechargeView;
import com.lorvavan.chat.utility.ResultCallback;

public final class NeedCoinsCallback implements ResultCallback {
    public final GiftClickListener owner;
    public final long coins;

    public NeedCoinsCallback(GiftClickListener owner, long coins) {
        this.owner = owner;
        this.coins = coins;
    }

    @Override
    public final void onResult(Object obj) {
        Boolean result = (Boolean) obj;
        GiftClickListener listener = this.owner;
        RechargeView rechargeView = listener.fragment.binding.rechargeView;
        long value = this.coins;
        rechargeView.setNeedCoins(value);
    }
}
