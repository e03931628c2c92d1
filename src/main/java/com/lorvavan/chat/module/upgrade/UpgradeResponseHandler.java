/*
 * Handles a reply to an update check. It merges the server's self-update and migration data into
 * an UpdateInfo, saves it as JSON under the "self_update_info" preference, and then acts on the
 * resulting info. Acting means one of three things: starting a migration through
 * UpgradeIntentService, showing an upgrade dialog, or posting a system notification that opens a
 * download intent. Version codes that were ignored or already notified are filtered out using the
 * sets ApiClient returns. Each notified version is recorded there after posting. Instances plug in
 * as an RxJava Consumer of the reply.
 */
package com.lorvavan.chat.module.upgrade;

import prefs.AppPreferences;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;


import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.EventLogger;

import androidx.core.app.NotificationCompat;

public final class UpgradeResponseHandler implements io.reactivex.functions.Consumer {

    /**
     * Used to reach resources, the package manager and the notification service, and handed to
     * UpgradeIntentService.
     */
    public final Context context;
    /**
     * The constructor sets this to false; the branches keyed on it switch to display type 2, the
     * GCM event name and notification type extra 3.
     */
    public final boolean fromGcm;

    public UpgradeResponseHandler(Context context) {
        this.context = context;
        this.fromGcm = false;
    }

    @Override
    public final void accept(Object value) throws Exception {
        // The cast throws ClassCastException for any other type; a null value passes and falls
        // back to the stored info.
        VCProto.UpdateResponse response = (VCProto.UpdateResponse) value;
        Objects.toString(response);

        // Starts from the previously saved info, so a reply that is null or not status 1 still
        // replays the last stored update; the result may be null, which the null check further
        // down handles.
        UpdateInfo updateInfo = UpdateInfo.fromJson(AppPreferences.getInstance().getString("self_update_info", null));
        // Only status 1 replaces the stored info. The new object is built fresh, so values such as
        // downloadId are not copied over from the saved copy.
        if (response != null && response.status == 1) {
            updateInfo = new UpdateInfo();
            updateInfo.notifyUpdate = true;
            VCProto.SelfUpdate selfUpdate = response.selfUpdate;
            if (selfUpdate != null) {
                // Reuses a ServerInfo already on the new object if there is one, else creates one;
                // the migration block repeats this so both sets of fields end up in one
                // ServerInfo.
                UpdateInfo.ServerInfo s = updateInfo.serverInfo;
                if (s == null) {
                    s = new UpdateInfo.ServerInfo();
                }
                s.versionName = selfUpdate.versionName;
                s.versionCode = selfUpdate.versionCode;
                s.title = selfUpdate.title;
                s.description = selfUpdate.description;
                s.downloadSize = selfUpdate.downloadSize;
                s.downloadUrl = selfUpdate.downloadURL;
                s.displayType = selfUpdate.displayType;
                s.forceUpgrade = selfUpdate.ifForceUpgrade;
                updateInfo.serverInfo = s;
            }
            updateInfo.isMigrate = response.isMigrate;
            // migrateInfo
            VCProto.MigrateInfo migrateInfo = response.migrateInfo;
            // Migration fields go into the ServerInfo the self-update block filled, or into a new
            // one when selfUpdate was absent.
            if (migrateInfo != null) {
                UpdateInfo.ServerInfo s = updateInfo.serverInfo;
                if (s == null) {
                    s = new UpdateInfo.ServerInfo();
                }
                s.migrateAppName = migrateInfo.appName;
                s.migrateSchemes = migrateInfo.schemes;
                s.migrateDownloadUrl = migrateInfo.downloadURL;
                s.migrateDescription = migrateInfo.description;
                s.migratePackageName = migrateInfo.pkgName;
                updateInfo.serverInfo = s;
            }

            AppPreferences instance = AppPreferences.getInstance();
            JSONObject jsonObject = new JSONObject();
            // A JSONException stops adding keys, but whatever was put so far is still saved below.
            try {
                if (updateInfo.serverInfo != null) {
                    jsonObject.put("serverInfo", UpdateInfo.ServerInfo.toJson(updateInfo.serverInfo));
                }
                jsonObject.put("notifyUpdate", updateInfo.notifyUpdate);
                jsonObject.put("downloadId", updateInfo.downloadId);
                jsonObject.put("downloadType", updateInfo.downloadType);
                jsonObject.put("jk_ismigrate", updateInfo.isMigrate);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            instance.putString("self_update_info", jsonObject.toString());
        }
        if (updateInfo != null) {
            UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo;
            if (serverInfo != null) {
                // A migration with a description takes precedence: it starts the migrate flow and
                // returns before any version checks. Without a description the version path runs
                // instead.
                if (updateInfo.isMigrate) {
                    String migrateDesc = serverInfo.migrateDescription;
                    if (migrateDesc != null) {
                        UpgradeIntentService.startMigrate(context, migrateDesc, serverInfo.migrateDownloadUrl,
                                serverInfo.migrateSchemes, serverInfo.migratePackageName, serverInfo.migrateAppName);
                        return;
                    }
                }

                int versionCode = serverInfo.versionCode;
                ApiClient.getIgnoredVersions().toString();
                ApiClient.getNotifiedVersions().toString();
                // Versions of 40 or lower and ignored versions are dropped, e.g. versionCode 41
                // that is not in the ignored set passes, 40 never does.
                if (versionCode > 40 && !ApiClient.getIgnoredVersions().contains(versionCode)) {
                    // A GCM-triggered check is forced onto the notification path.
                    if (fromGcm) {
                        updateInfo.serverInfo.displayType = 2;
                    }
                    int displayType = updateInfo.serverInfo.displayType;
                    // 0 shows a dialog, 1 and 2 post a notification, and any other value does
                    // nothing.
                    switch (displayType) {
                        case 0:
                            Log.w("chao", "对话框升级请求被验证通过!");
                            UpdateInfo.ServerInfo serverInfo2 = updateInfo.serverInfo;
                            com.lorvavan.chat.module.upgrade.UpgradeIntentService.showUpgradeDialog(context,
                                    serverInfo2.description, serverInfo2.versionCode, serverInfo2.forceUpgrade,
                                    serverInfo2.downloadUrl);
                            break;
                        case 1:
                        case 2:
                            // Stops a repeat notification for a version already recorded by
                            // addNotifiedVersion further down.
                            if (ApiClient.getNotifiedVersions().contains(updateInfo.serverInfo.versionCode)) {
                                return;
                            }

                            Log.w("chao", "通知升级请求被验证通过!GCM?" + fromGcm);
                            UpdateInfo.ServerInfo serverInfo1 = updateInfo.serverInfo;
                            String title = serverInfo1.versionName;
                            int notifyVersion = serverInfo1.versionCode;
                            // Needs a versionName because it forms the notification title, and
                            // rechecks the version threshold.
                            if (title != null && notifyVersion > 40) {
                                String downloadUrl = serverInfo1.downloadUrl;
                                PackageManager packageManager = context.getPackageManager();
                                PackageInfo packageInfo = null;
                                try {
                                    // getPackageInfo throws NameNotFoundException when
                                    // com.android.vending is not installed, leaving packageInfo
                                    // null so no notification is posted.
                                    packageInfo = packageManager.getPackageInfo("com.android.vending", 0);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                if (packageInfo != null) {
                                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                    if (notificationManager != null) {
                                        String okLabel = context.getResources().getString(R.string.ok);
                                        Intent intent = ApiClient.createDownloadIntent(downloadUrl);
                                        // FLAG_CANCEL_CURRENT drops an earlier matching
                                        // PendingIntent with request code 0 before creating this
                                        // one; from API 31 a mutability flag is required, so
                                        // FLAG_IMMUTABLE is added there.
                                        int flag = PendingIntent.FLAG_CANCEL_CURRENT;
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                                            flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                                        }
                                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flag);
                                        if (fromGcm) {
                                            intent.putExtra("EXTRA_NOTIFICATION_TYPE", 3);
                                        } else {
                                            intent.putExtra("EXTRA_NOTIFICATION_TYPE", 1);
                                        }
                                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.parau.videochat");
                                        builder.setSmallIcon(R.drawable.ic_stat_notification);
                                        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                                        builder.setAutoCancel(true);
                                        // The title is the ok label, a space and the versionName,
                                        // e.g. versionName "2.1" gives "<ok label> 2.1"; the
                                        // condition is ANDed with false, so no suffix is added.
                                        builder.setContentTitle(okLabel + " " + title + ((fromGcm & false) ? "(Gcm)" : ""));
                                        builder.setContentText(context.getString(R.string.upgrade_notification_sub_title, context.getString(R.string.app_name)));
                                        builder.setContentIntent(pendingIntent);
                                        // The fixed id 2333 makes a later upgrade notification
                                        // replace this one instead of stacking.
                                        notificationManager.notify(2333, builder.build());
                                        if (fromGcm) {
                                            EventLogger.logEvent("event_upgrade_gcm_notification_show");
                                        } else {
                                            EventLogger.logEvent("event_upgrade_notification_show");
                                        }
                                        // Recorded only after posting, so a missing store package
                                        // or notification service leaves the version eligible on a
                                        // later call.
                                        ApiClient.addNotifiedVersion(notifyVersion);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
