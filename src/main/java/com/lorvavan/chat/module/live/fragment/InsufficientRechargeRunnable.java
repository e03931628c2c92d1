/*
 * Runnable that calls VideoChatFragment.showWidgetsOrRecharge with the source
 * "video_insufficient_recharge", so the call can be posted or scheduled.
 */
package com.lorvavan.chat.module.live.fragment;

public final class InsufficientRechargeRunnable implements Runnable {
   public final VideoChatFragment fragment;

   public InsufficientRechargeRunnable(VideoChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      this.fragment.showWidgetsOrRecharge("video_insufficient_recharge");
   }
}
