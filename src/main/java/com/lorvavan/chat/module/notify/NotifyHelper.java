/*
 * Static helpers that send the user to notification controls. One opens the system notification
 * settings for a hard-coded package after logging the click. The other opens the missed-call
 * prompt activity only when notifications are off and that prompt has not been shown yet.
 */
package com.lorvavan.chat.module.notify;

import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import app.analytics.EventLogger;
import params.EventParams;
import androidx.core.app.NotificationManagerCompat;
import app.session.SessionManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.UIHelper;

public final class NotifyHelper {

    /**
     * Returns without logging when the activity is not valid; otherwise the source string is
     * attached as the "source" parameter of the click event.
     */
    public static void showNotificationSettings(FragmentActivity fragmentActivity, String source) {
        if (!UIHelper.isValidActivity(fragmentActivity)) return;

        Intent intent = new Intent();
        // API 26+ uses the platform's provider package extra along with the "app_uid" key. Older
        // releases use the "app_package" and "app_uid" keys with the same action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", "com.parau.videochat");
            intent.putExtra("app_uid", App.instance.getApplicationInfo().uid);
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", "com.parau.videochat");
            intent.putExtra("app_uid", App.instance.getApplicationInfo().uid);
        }

        // The event is logged before the resolve check, so it is recorded even when no settings
        // screen can be launched.
        final EventParams eventParams = EventLogger.createBaseParams();
        eventParams.put("source", source);
        EventLogger.getTracker().logEvent("event_notification_authority_dialog_setting_click", eventParams);

        // resolveActivity returns null when no installed activity handles the intent, and then the
        // settings screen is simply not opened.
        if (intent.resolveActivity(fragmentActivity.getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragmentActivity.startActivity(intent);
        }
    }

    /**
     * Shows the dialog only if notifications are off and the missed-call prompt was not shown yet.
     */
    public static void showRatingRequest(FragmentActivity fragmentActivity) {
        if (!UIHelper.isValidActivity(fragmentActivity)) return;
        if (NotificationManagerCompat.from(fragmentActivity).areNotificationsEnabled()) return;
        if (SessionManager.getInstance().notifyManager.missCallShown) return;

        // NotifyRequestDialogActivity reads this "type" extra and shows MissCallDialogFragment for
        // it; missCallShown is not set here.
        Intent intent = new Intent(fragmentActivity, NotifyRequestDialogActivity.class);
        intent.putExtra("type", NotifyRequestDialogActivity.TYPE_MISS_CALL);
        fragmentActivity.startActivity(intent);
    }
}
