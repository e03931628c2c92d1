/*
 * Whatever its result, this callback asks VideoChatFragment to show the recharge view for the
 * stored call sid, and passes on the RechargeCoinsCallback to run next.
 */
package com.lorvavan.chat.module.live.fragment;

import com.lorvavan.chat.utility.ResultCallback;

public final class RechargeResultCallback implements ResultCallback {
   public final String callSid;
   public final VideoChatFragment fragment;
   public final ResultCallback nextCallback;

   public RechargeResultCallback(VideoChatFragment fragment, String callSid, RechargeCoinsCallback nextCallback) {
      this.fragment = fragment;
      this.callSid = callSid;
      this.nextCallback = nextCallback;
   }

   @Override
   public final void onResult(Object result) {
      VideoChatFragment fragment = this.fragment;
      fragment.showRechargeView(this.nextCallback, this.callSid);
   }
}
