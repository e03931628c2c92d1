package com.lorvavan.chat.module.upgrade;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

import prefs.AppPreferences;

/**
 * The self-update's memory, under the name {@link UpgradeResponseHandler} calls it by: the versions
 * the user declined and the versions already notified, kept in the preferences, and the intent
 * that opens an update's download page.
 */
public final class ApiClient {

    private ApiClient() {
    }

    public static Set<Integer> getIgnoredVersions() {
        return read("upgrade_ignored_versions");
    }

    public static void addIgnoredVersion(int versionCode) {
        add("upgrade_ignored_versions", versionCode);
    }

    public static Set<Integer> getNotifiedVersions() {
        return read("upgrade_notified_versions");
    }

    public static void addNotifiedVersion(int versionCode) {
        add("upgrade_notified_versions", versionCode);
    }

    public static Intent createDownloadIntent(String downloadUrl) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    static Set<Integer> read(String key) {
        Set<Integer> versions = new LinkedHashSet<>();
        String stored = AppPreferences.getInstance().getString(key, "");
        for (String version : TextUtils.split(stored, ",")) {
            versions.add(Integer.valueOf(version));
        }
        return versions;
    }

    static void add(String key, int versionCode) {
        Set<Integer> versions = read(key);
        versions.add(versionCode);
        AppPreferences.getInstance().putString(key, TextUtils.join(",", versions));
    }
}
