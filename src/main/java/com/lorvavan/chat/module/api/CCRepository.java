package com.lorvavan.chat.module.api;

import app.config.BackupConfig;

/**
 * Where the API's address comes from: the server config (BackupConfig) that RemoteConfigManager
 * loads and hands on here, or that a start or a test sets.
 */
public final class CCRepository {
    public static volatile BackupConfig config;

    private CCRepository() {
    }

    /**
     * The API base URL, always ending in "/".
     */
    public static String getBaseUrl() {
        BackupConfig current = config;
        if (current == null || current.ccApiUrl == null || current.ccApiUrl.isEmpty()) {
            throw new IllegalStateException("no API address configured");
        }
        return current.ccApiUrl.endsWith("/") ? current.ccApiUrl : current.ccApiUrl + "/";
    }

    /**
     * The disk-cache key of the responses cached for the current API address.
     */
    public static String getCCApiCacheKey() {
        BackupConfig current = config;
        return "cc_api_" + (current == null ? "" : current.ccApiUrl);
    }
}
