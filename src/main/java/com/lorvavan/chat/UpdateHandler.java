/*
 * Runs self-update steps on the looper it is given, which App supplies from its worker thread.
 * Only message 1 is handled; any other what value is ignored.
 */
package com.lorvavan.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorvavan.chat.module.upgrade.UpdateInfo;
import com.lorvavan.chat.module.upgrade.UpgradeIntentService;

import prefs.AppPreferences;

/**
 * 以Handle[message]来做版本升级逻辑
 */
public final class UpdateHandler extends Handler {

    public UpdateHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:// 下载最新版本，然后静默安装
                String infoJson = AppPreferences.getInstance().getString("self_update_info", null);
                UpdateInfo updateInfo = UpdateInfo.fromJson(infoJson);
                // Nothing happens if no update info is stored or if it lacks server info. An APK
                // already marked ready is installed first. Otherwise a download starts only for a
                // forced upgrade whose version code is above 40, such as 41.
                if (updateInfo != null && updateInfo.serverInfo != null) {
                    UpdateInfo.ServerInfo nv = updateInfo.serverInfo;
                    if (updateInfo.readyToInstall && nv.apkPath != null) {
                        UpgradeIntentService.startInstall(App.instance, nv.apkPath, nv.md5, nv.fileSize, nv.versionName, nv.description);
                    } else if (nv.forceUpgrade && nv.versionCode > 40) {
                        UpgradeIntentService.startDownload(App.instance, nv.downloadUrl, nv.versionCode, nv.forceUpgrade, nv.silent);
                    }
                }
                break;
        }
    }
}
