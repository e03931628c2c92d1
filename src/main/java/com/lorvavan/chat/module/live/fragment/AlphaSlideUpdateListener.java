/*
 * Drives a slide animation: each animated integer becomes the owner's slideView X position, and
 * the view's alpha fades in step with that position.
 */
package com.lorvavan.chat.module.live.fragment;

import android.animation.ValueAnimator;

public final class AlphaSlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final VideoChatBaseFragment owner;

   public AlphaSlideUpdateListener(VideoChatBaseFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      int value = (Integer)animator.getAnimatedValue();
      this.owner.binding.slideView.setX((float)value);
      int hiddenX = this.owner.hiddenX;
      // Alpha is 0 at hiddenX and 1 at originalX; for example, hiddenX 0, originalX 200 and value
      // 50 give an alpha of 0.25.
      float alpha = (float)(value - hiddenX) * 1.0F / (float)(this.owner.originalX - hiddenX);
      this.owner.binding.slideView.setAlpha(alpha);
   }
}
