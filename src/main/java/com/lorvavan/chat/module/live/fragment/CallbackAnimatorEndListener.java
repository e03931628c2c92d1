/*
 * Calls the given ResultCallback with null when an animation ends; a null callback makes it a
 * no-op. Android also ends an animator that was cancelled, so the callback runs then too.
 */
package com.lorvavan.chat.module.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorvavan.chat.utility.ResultCallback;

public final class CallbackAnimatorEndListener extends AnimatorListenerAdapter {
   public final ResultCallback callback;

   public CallbackAnimatorEndListener(ResultCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      if (this.callback != null) {
         this.callback.onResult(null);
      }

   }
}
