package com.lorvavan.chat.module.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class CallEndAnimatorListener extends AnimatorListenerAdapter {
   public final VideoChatBaseFragment owner;

   public CallEndAnimatorListener(VideoChatBaseFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      // Removes the emoji that just finished from the queue head. If no next emoji starts, the
      // view is set to GONE.
      this.owner.presenter.emojiQueue.poll();
      if (!this.owner.presenter.playNextEmoji(true)) {
         this.owner.binding.emojiView.setVisibility(View.GONE);
      }
   }
}
