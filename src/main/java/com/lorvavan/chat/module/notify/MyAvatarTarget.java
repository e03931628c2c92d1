/*
 * Writes the current user's avatar, cropped to a 38dp size, into the my-avatar slot of a
 * notification layout when an image load finishes. It never posts anything itself, so the image
 * shows only if it lands before another callback posts the layout.
 */
package com.lorvavan.chat.module.notify;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import image.ImageLoadCallback;

public final class MyAvatarTarget extends ImageLoadCallback<Bitmap> {
    public final RemoteViews views;

    public MyAvatarTarget(RemoteViews views) {
        super();
        this.views = views;
    }

    @Override
    public void onResourceReady(Bitmap object) {
        Bitmap resource = (Bitmap) object;
        Bitmap croppedBitmap = UIHelper.getCroppedBitmap(resource, DimenUtils.dp2px(38));
        views.setImageViewBitmap(R.id.iv_my_avatar, croppedBitmap);
    }
}
