/*
 * Puts a loaded bitmap into AnchorVideoFragment's background image, but only when the presenter's
 * video info has a thumbnail URL.
 */
package com.lorvavan.chat.module.live.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;

import image.ImageLoadCallback;

import com.lorvavan.chat.utility.Colors;

public final class BackgroundBitmapTarget extends ImageLoadCallback<Bitmap> {
   public final AnchorVideoFragment fragment;

   public BackgroundBitmapTarget(AnchorVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResourceReady(Bitmap bitmap) {
      // A null or empty thumbnailUrl discards the bitmap.
      if (!TextUtils.isEmpty(this.fragment.present.videoInfo.thumbnailUrl)) {
         this.fragment.binding.backgroundImage.setImageBitmap(bitmap);
         // The background is made visible only while the fragment is not yet prepared.
         if (!this.fragment.isPrepared) {
            Colors.setVisible(this.fragment.binding.backgroundImage, true);
         }
      }

   }
}
