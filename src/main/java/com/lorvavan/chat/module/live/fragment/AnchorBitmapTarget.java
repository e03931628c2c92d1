/*
 * Puts a loaded bitmap into the avatar image of the VideoChatFragment's anchor panel, and does
 * nothing when the fragment's binding is null by the time the image arrives.
 */
package com.lorvavan.chat.module.live.fragment;

import android.graphics.Bitmap;

import image.ImageLoadCallback;

public final class AnchorBitmapTarget extends ImageLoadCallback<Bitmap> {
   public final VideoChatFragment fragment;

   public AnchorBitmapTarget(VideoChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResourceReady(Bitmap bitmap) {
      if (this.fragment.binding != null) {
         this.fragment.binding.anchorPanel.avatarImage.setImageBitmap(bitmap);
         return;
      }

   }
}
