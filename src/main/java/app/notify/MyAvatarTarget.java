/*
 * Glide target that fills the current user's avatar slot in a notification layout once the bitmap
 * is ready; it does not post anything itself.
 */
package app.notify;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvavan.chat.utility.DimenUtils;

public class MyAvatarTarget extends SimpleTarget<Bitmap> {
    public final int avatarSize;
    public final RemoteViews remoteViews;

    public MyAvatarTarget(NotifyManager notifyManager, RemoteViews remoteViews, int avatarSize) {
        this.remoteViews = remoteViews;
        this.avatarSize = avatarSize;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // avatarSize is in dp and converted to pixels here; the caller passes 38, the same size it
        // uses for the Glide override, so the crop matches the loaded bitmap.
        this.remoteViews.setImageViewBitmap(R.id.iv_my_avatar, UIHelper.getCroppedBitmap(bitmap, DimenUtils.dpToPx(this.avatarSize)));
    }
}
