/*
 * Takes the anchor's loaded avatar, puts it in the anchor slot of a custom notification layout,
 * and then posts that layout. It keeps every argument showNotification needs, so the post can wait
 * for the image load to finish. The user sees whatever the RemoteViews holds at the moment of
 * posting.
 */
package com.lorvavan.chat.module.notify;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.lorvavan.chat.utility.ResultCallback;
import com.parau.videochat.R;

import java.util.HashMap;
import java.util.Map;

public final class AnchorNotifyCallback implements ResultCallback {

    public final PendingIntent clickIntent;
    public final PendingIntent deleteIntent;
    public final RemoteViews views;

    public final NotificationHelper helper;
    public final Map data;
    public final boolean silent;

    public AnchorNotifyCallback(PendingIntent clickIntent,
                                PendingIntent deleteIntent,
                                RemoteViews views,
                                NotificationHelper helper,
                                HashMap data) {
        this.clickIntent = clickIntent;
        this.deleteIntent = deleteIntent;
        this.views = views;
        // Always false, so the post alerts with sound and vibration, and its id comes from the
        // payload rather than being random.
        this.silent = false;
        this.helper = helper;
        this.data = data;
    }

    @Override
    public void onLoaded(Object bitmap) {
        views.setImageViewBitmap(R.id.iv_anchor_avatar, ((Bitmap) bitmap));
        NotificationHelper.showNotification(clickIntent,
                deleteIntent,
                views,
                helper,
                data,
                silent
        );
    }
}
