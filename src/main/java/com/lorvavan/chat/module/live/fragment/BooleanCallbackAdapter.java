/*
 * Adapts a ResultCallback to owner.respondVipChat by casting the result to Boolean; a result of
 * any other type throws ClassCastException.
 */
package com.lorvavan.chat.module.live.fragment;

import com.lorvavan.chat.utility.ResultCallback;

public final class BooleanCallbackAdapter implements ResultCallback {
   public final VideoChatBaseFragment owner;

   public BooleanCallbackAdapter(VideoChatBaseFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(Object result) {
      Boolean enabled = (Boolean)result;
      this.owner.respondVipChat(enabled);
   }
}
