/*
 * Turns a loaded caller avatar into a plain message notification with the bitmap as large icon. A
 * null bitmap falls back to the launcher icon, and the post alerts because silent is always false.
 */
package com.lorvavan.chat.module.notify;

import android.graphics.Bitmap;

import com.lorvavan.chat.utility.ResultCallback;

import java.util.Map;

public final class NotifyAvatarCallback implements ResultCallback {

    public final NotificationHelper helper;
    public final Map data;
    public final boolean silent;

    public NotifyAvatarCallback(NotificationHelper helper, Map data) {
        this.helper = helper;
        this.data = data;
        this.silent = false;
    }

    @Override
    public void onLoaded(Object bitmap) {
        NotificationHelper.showMessageNotification(data, (Bitmap) bitmap, this.silent);
    }
}
