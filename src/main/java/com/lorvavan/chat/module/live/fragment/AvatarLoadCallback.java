/*
 * Whatever result it receives, this callback loads imageUrl into the owner's avatar image and then
 * calls owner.animateX with nextCallback and false.
 */
package com.lorvavan.chat.module.live.fragment;

import com.lorvavan.chat.utility.ResultCallback;

import app.notify.ImageLoader;

public final class AvatarLoadCallback implements ResultCallback {
   public final String imageUrl;
   public final ResultCallback nextCallback;
   public final VideoChatBaseFragment owner;

   public AvatarLoadCallback(VideoChatBaseFragment owner, String imageUrl) {
      this.owner = owner;
      this.imageUrl = imageUrl;
      // nextCallback is final and set only here, so animateX always receives null as its
      // follow-up.
      this.nextCallback = null;
   }

   @Override
   public final void onResult(Object result) {
      ImageLoader.loadImage(this.owner.binding.avatarImage, this.imageUrl);
      this.owner.animateX(this.nextCallback, false);
   }
}
