/*
 * Receives a loaded bitmap and fades it into the stored ImageView through
 * LiveHelper.showImageWithFadeIn; only the view is kept, and the activity passed in is not stored.
 */
package com.lorvavan.chat.module.live;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import image.ImageLoadCallback;

public final class ImageViewBitmapTarget extends ImageLoadCallback<Bitmap> {
    public final ImageView imageView;

    public ImageViewBitmapTarget(FragmentActivity activity, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onResourceReady(Bitmap resource) {
        Bitmap bitmap = (Bitmap) resource;
        LiveHelper.showImageWithFadeIn(this.imageView, null, bitmap);
    }
}
