/*
 * Works like the anchor-avatar callback but is used for the like-me layout: the loaded avatar goes
 * into the layout and the notification is posted with the carried intents, silent flag and
 * payload. Before that, the session state checked in onResult decides whether the avatar is shown
 * as loaded or blurred.
 */
package app.notify;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.session.SessionManager;
import app.session.SessionManager;

import com.lorvavan.chat.utility.ResultCallback;

import java.util.Map;

public class BlurAvatarCallback implements ResultCallback<Bitmap> {
    public final PendingIntent contentIntent;
    public final PendingIntent deleteIntent;
    public final Map extras;
    public final NotifyManager owner;
    public final RemoteViews remoteViews;
    public final boolean silent;

    public BlurAvatarCallback(NotifyManager notifyManager, RemoteViews remoteViews, PendingIntent contentIntent, PendingIntent deleteIntent, boolean silent, Map map) {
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
        // The anchor's avatar stays blurred unless a profile is loaded and the session is active
        if (SessionManager.getInstance().userProfile == null || !SessionManager.getInstance().isActive()) {
            avatar = UIHelper.getBlurBitmap(avatar);
        }
        // The bitmap set here, blurred or not, is the one the posted layout shows, because
        // showCustomNotification is called only after it.
        this.remoteViews.setImageViewBitmap(R.id.iv_anchor_avatar, avatar);
        NotifyManager.showCustomNotification(this.owner, this.contentIntent, this.deleteIntent, this.remoteViews, this.silent, this.extras);
    }
}
