/*
 * Works like the plain anchor callback, except the avatar may be blurred before it goes into the
 * anchor slot of the layout, which is then posted. Whether to blur depends on the session's user
 * info and one further check, worked out when the image arrives rather than when the callback is
 * built.
 */
package com.lorvavan.chat.module.notify;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.lorvavan.chat.utility.ResultCallback;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.util.HashMap;
import java.util.Map;

import app.session.SessionManager;

public final class BlurredAnchorNotifyCallback implements ResultCallback {

    public final PendingIntent clickIntent;
    public final PendingIntent deleteIntent;
    public final RemoteViews views;

    public final NotificationHelper helper;
    public final Map data;
    public final boolean silent;

    public BlurredAnchorNotifyCallback(PendingIntent clickIntent,
                                PendingIntent deleteIntent,
                                RemoteViews views,
                                NotificationHelper helper,
                                HashMap data) {
        this.clickIntent = clickIntent;
        this.deleteIntent = deleteIntent;
        this.views = views;
        // Always false, so the post alerts and its id is derived from the payload's caller or
        // action.
        this.silent = false;
        this.helper = helper;
        this.data = data;
    }

    @Override
    public void onLoaded(Object bitmap) {
        Bitmap source = (Bitmap) bitmap;
        // The avatar is blurred unless the current user passes the check
        Bitmap shown = SessionManager.getInstance().userInfo == null || !android.support.v4.media.a_2.m()
                ? UIHelper.getBlurBitmap(source) : source;
        views.setImageViewBitmap(R.id.iv_anchor_avatar, shown);
        NotificationHelper.showNotification(clickIntent,
                deleteIntent,
                views,
                helper,
                data,
                silent
        );
    }
}
