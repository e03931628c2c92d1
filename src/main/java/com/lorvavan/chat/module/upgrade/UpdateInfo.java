package com.lorvavan.chat.module.upgrade;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The self-update state kept as JSON under "self_update_info": what the server offered
 * ({@link ServerInfo}), whether it was notified, the download, and whether a downloaded package
 * waits to be installed.
 */
public class UpdateInfo {

    public ServerInfo serverInfo;
    public boolean notifyUpdate;
    public long downloadId;
    public int downloadType;
    public boolean isMigrate;
    public boolean readyToInstall;

    /** Null for null, empty or unreadable JSON. */
    public static UpdateInfo fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            UpdateInfo info = new UpdateInfo();
            JSONObject server = object.optJSONObject("serverInfo");
            info.serverInfo = server == null ? null : ServerInfo.fromJson(server);
            info.notifyUpdate = object.optBoolean("notifyUpdate");
            info.downloadId = object.optLong("downloadId");
            info.downloadType = object.optInt("downloadType");
            info.isMigrate = object.optBoolean("jk_ismigrate");
            info.readyToInstall = object.optBoolean("readyToInstall");
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        if (serverInfo != null) {
            object.put("serverInfo", ServerInfo.toJson(serverInfo));
        }
        object.put("notifyUpdate", notifyUpdate);
        object.put("downloadId", downloadId);
        object.put("downloadType", downloadType);
        object.put("jk_ismigrate", isMigrate);
        object.put("readyToInstall", readyToInstall);
        return object;
    }

    /** The offered version and, once downloaded, its package (apkPath, md5, fileSize). */
    public static class ServerInfo {
        public String versionName;
        public int versionCode;
        public String title;
        public String description;
        public long downloadSize;
        public String downloadUrl;
        public int displayType;
        public boolean forceUpgrade;
        public boolean silent;
        public String apkPath;
        public String md5;
        public long fileSize;
        public String migrateAppName;
        public String[] migrateSchemes;
        public String migrateDownloadUrl;
        public String migrateDescription;
        public String migratePackageName;

        public static JSONObject toJson(ServerInfo info) throws JSONException {
            JSONObject object = new JSONObject();
            object.put("versionName", info.versionName);
            object.put("versionCode", info.versionCode);
            object.put("title", info.title);
            object.put("description", info.description);
            object.put("downloadSize", info.downloadSize);
            object.put("downloadUrl", info.downloadUrl);
            object.put("displayType", info.displayType);
            object.put("forceUpgrade", info.forceUpgrade);
            object.put("silent", info.silent);
            object.put("apkPath", info.apkPath);
            object.put("md5", info.md5);
            object.put("fileSize", info.fileSize);
            object.put("migrateAppName", info.migrateAppName);
            if (info.migrateSchemes != null) {
                object.put("migrateSchemes", new JSONArray(info.migrateSchemes));
            }
            object.put("migrateDownloadUrl", info.migrateDownloadUrl);
            object.put("migrateDescription", info.migrateDescription);
            object.put("migratePackageName", info.migratePackageName);
            return object;
        }

        static ServerInfo fromJson(JSONObject object) {
            ServerInfo info = new ServerInfo();
            info.versionName = object.optString("versionName", null);
            info.versionCode = object.optInt("versionCode");
            info.title = object.optString("title", null);
            info.description = object.optString("description", null);
            info.downloadSize = object.optLong("downloadSize");
            info.downloadUrl = object.optString("downloadUrl", null);
            info.displayType = object.optInt("displayType");
            info.forceUpgrade = object.optBoolean("forceUpgrade");
            info.silent = object.optBoolean("silent");
            info.apkPath = object.optString("apkPath", null);
            info.md5 = object.optString("md5", null);
            info.fileSize = object.optLong("fileSize");
            info.migrateAppName = object.optString("migrateAppName", null);
            JSONArray schemes = object.optJSONArray("migrateSchemes");
            if (schemes != null) {
                info.migrateSchemes = new String[schemes.length()];
                for (int i = 0; i < schemes.length(); i++) {
                    info.migrateSchemes[i] = schemes.optString(i);
                }
            }
            info.migrateDownloadUrl = object.optString("migrateDownloadUrl", null);
            info.migrateDescription = object.optString("migrateDescription", null);
            info.migratePackageName = object.optString("migratePackageName", null);
            return info;
        }
    }
}
