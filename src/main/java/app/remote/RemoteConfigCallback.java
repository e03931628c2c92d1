/*
 * Persists a fetched config as JSON under the key that RemoteConfigManager.loadConfig reads, then
 * has the manager reload it. A fetched config therefore goes through the same parse path as the
 * cached one.
 */
package app.remote;

import com.google.gson.Gson;

import prefs.AppPreferences;
import app.config.ConfigCallback;
import app.config.BackupConfig;

/**
 * 远程配置的回调
 */
public final class RemoteConfigCallback implements ConfigCallback<BackupConfig> {
    public final RemoteConfigManager owner;

    public RemoteConfigCallback(RemoteConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(BackupConfig result) {
        AppPreferences.getInstance().putString("api_remote_config", new Gson().toJson(result));
        owner.loadConfig();
    }

    @Override
    public final void onError(Throwable throwable) {

    }
}
