/*
 * Receives the loaded anchor avatar, puts it into the custom notification layout and then posts
 * that layout through NotifyManager.showCustomNotification. The click and delete intents, silent
 * flag and payload are held in final fields from construction until the bitmap arrives.
 */
package app.notify;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.parau.videochat.R;

import com.lorvavan.chat.utility.ResultCallback;

import java.util.Map;

public class AnchorAvatarCallback implements ResultCallback<Bitmap> {
    public final PendingIntent contentIntent;
    public final PendingIntent deleteIntent;
    public final Map extras;
    public final NotifyManager owner;
    public final RemoteViews remoteViews;
    public final boolean silent;

    public AnchorAvatarCallback(NotifyManager notifyManager, RemoteViews remoteViews, PendingIntent contentIntent, PendingIntent deleteIntent, boolean silent, Map map) {
        this.owner = notifyManager;
        this.remoteViews = remoteViews;
        this.contentIntent = contentIntent;
        this.deleteIntent = deleteIntent;
        this.silent = silent;
        this.extras = map;
    }

    @Override
    public void onResult(Bitmap bitmap) {
        Bitmap avatar = bitmap;
        this.remoteViews.setImageViewBitmap(R.id.iv_anchor_avatar, avatar);
        // The notification is posted only here, after the avatar is set, and the carried payload
        // decides its ID in notificationId.
        NotifyManager.showCustomNotification(this.owner, this.contentIntent, this.deleteIntent, this.remoteViews, this.silent, this.extras);
    }
}
