/*
 * Runnable that stops the owner's ripple animation and hides both the ripple view and its
 * background.
 */
package com.lorvavan.chat.module.live.fragment;

import com.lorvavan.chat.utility.Colors;

public final class StopRippleRunnable implements Runnable {
   public final VideoChatBaseFragment owner;

   public StopRippleRunnable(VideoChatBaseFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.binding.rippleView.stopRippleAnimation();
      Colors.setVisible(this.owner.binding.rippleView, false);
      Colors.setVisible(this.owner.binding.rippleBackground, false);
   }
}
