/*
 * Handles the anchor price request for VideoChatFragment. On success it stores vipChatPrice as
 * defaultPrice and as the presenter's maxCount, and videoChatPrice as price; it also stores the
 * price as refreshSeconds unless it is -1. Both outcomes cancel the pending wait timeout and, when
 * pendingFlag is set, call onLiveModeChanged(false).
 */
package com.lorvavan.chat.module.live.fragment;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

public final class AnchorPriceCallback implements ApiCallback {
   public final VideoChatFragment fragment;

   public AnchorPriceCallback(VideoChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFail(String error) {
      // -1 means no price has arrived yet; only then does a failure fall back to 30, and a price
      // already received is kept.
      if (this.fragment.price == -1) {
         this.fragment.price = 30;
      }

      if (this.fragment.binding != null) {
         this.fragment.binding.getRoot().removeCallbacks(this.fragment.waitTimeoutRunnable);
      }

      if (this.fragment.pendingFlag) {
         this.fragment.onLiveModeChanged(false);
      }

   }

   @Override
   public final void onSuccess(Object result) {
      VCProto.AnchorAccount account = (VCProto.AnchorAccount)result;
      this.fragment.defaultPrice = account.vipChatPrice;
      this.fragment.price = account.videoChatPrice;
      this.fragment.presenter.maxCount = this.fragment.defaultPrice;
      if (this.fragment.price != -1) {
         this.fragment.presenter.refreshSeconds = this.fragment.price;
      }

      if (this.fragment.binding != null) {
         this.fragment.binding.getRoot().removeCallbacks(this.fragment.waitTimeoutRunnable);
      }

      if (this.fragment.pendingFlag) {
         this.fragment.onLiveModeChanged(false);
      }

   }
}
