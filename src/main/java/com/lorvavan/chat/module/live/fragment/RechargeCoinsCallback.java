/*
 * Sets the recharge view's needed coins to the prop's gems price minus the current gems balance.
 */
package com.lorvavan.chat.module.live.fragment;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.ResultCallback;

import app.session.BalanceManager;

public final class RechargeCoinsCallback implements ResultCallback {
   public final VideoChatFragment fragment;
   public final VCProto.VPBProp prop;

   public RechargeCoinsCallback(VideoChatFragment fragment, VCProto.VPBProp prop) {
      this.fragment = fragment;
      this.prop = prop;
   }

   @Override
   public final void onResult(Object result) {
      // For example, a price of 500 and a balance of 120 give 380; a balance above the price gives
      // a negative number.
      this.fragment.binding.rechargeView.setNeedCoins((long)this.prop.gemsPrice - BalanceManager.getGemsBalance());
   }
}
