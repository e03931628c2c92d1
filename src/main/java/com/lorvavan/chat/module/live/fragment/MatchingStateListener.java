/*
 * Plays an effect over the owner's action layout. setPage hides the layout, shows the animation
 * view and starts the player. On completion, or on reset, VideoChatBaseFragment.advanceQueue is
 * tried, and the action layout comes back only when it returns false.
 */
package com.lorvavan.chat.module.live.fragment;

import app.browser.PageCallback;
import player.CompletionListener;
import player.EffectPlayer;

import com.lorvavan.chat.utility.Colors;

public final class MatchingStateListener implements PageCallback {
   public final VideoChatBaseFragment owner;

   public MatchingStateListener(VideoChatBaseFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void reset() {
      if (!VideoChatBaseFragment.advanceQueue(this.owner)) {
         Colors.setVisible(this.owner.binding.actionLayout, true);
      }
   }

   @Override
   public final void setPage(EffectPlayer effectPlayer) {
      Colors.setVisible(this.owner.binding.actionLayout, false);
      Colors.setVisible(this.owner.binding.animationView, true);
      // The completion listener is attached before start, so even an effect that finishes at once
      // reaches advanceQueue.
      effectPlayer.setCompletionListener(new CompletionListener() {
         @Override
         public final void onComplete() {
            if (!VideoChatBaseFragment.advanceQueue(MatchingStateListener.this.owner)) {
               Colors.setVisible(MatchingStateListener.this.owner.binding.actionLayout, true);
            }

         }
      });
      effectPlayer.start();
   }
}
