/*
 * Puts a loaded bitmap into AnchorVideoFragment's avatar image while its binding exists, and makes
 * the avatar visible only while isPrepared is false; once it is true, visibility is left as it is.
 */
package com.lorvavan.chat.module.live.fragment;

import android.graphics.Bitmap;

import image.ImageLoadCallback;

import com.lorvavan.chat.utility.Colors;

public final class AvatarBitmapTarget extends ImageLoadCallback<Bitmap> {
   public final AnchorVideoFragment fragment;

   public AvatarBitmapTarget(AnchorVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResourceReady(Bitmap bitmap) {
      if (this.fragment.binding != null) {
         this.fragment.binding.avatarImage.setImageBitmap(bitmap);
         if (!this.fragment.isPrepared) {
            Colors.setVisible(this.fragment.binding.avatarImage, true);
         }
      }

   }
}
