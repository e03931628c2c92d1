/*
 * Keeps the app's backup config. The constructor loads the cached copy from preferences, and
 * fetchConfig asks a RequestChain of three fetch tasks, in the order they were appended, for a new
 * one. A successful fetch is written back to preferences by RemoteConfigCallback and reloaded
 * through loadConfig, which also publishes the result to CCRepository.config so that field follows
 * each reload.
 */
package app.remote;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;

import app.config.ConfigCallback;
import app.network.TimedCallback;

import com.google.gson.Gson;

import app.fetch.JsonHelper;

import prefs.AppPreferences;
import app.config2.RemoteConfigFetchTask;
import app.config2.S3ConfigFetchTask;
import params.EventParams;
import app.network.RequestChain;
import app.config.BackupConfig;

import com.lorvavan.chat.module.api.CCRepository;

/**
 * 远程配置信息读取
 */
public final class RemoteConfigManager {
    /**
     * Volatile so a thread that skips the lock still sees a fully built instance.
     */
    public volatile static RemoteConfigManager instance;
    public final RequestChain registry;
    public BackupConfig config;

    /**
     * 读取本地缓存的配置，并注册配置获取任务
     */
    public RemoteConfigManager() {
        registry= new RequestChain();
        config = null;
        // Loading happens before any task is appended, so a cached or default config is in place
        // before any fetch starts.
        loadConfig();
        registry.append(new RemoteConfigFetchTask());
        registry.append(new S3ConfigFetchTask());
        registry.append(new JsonHelper());
    }

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Asks the chain's sources in turn for the server config. The first answer is stored and used
     * from then on; done runs after it, or after every source failed (the current config stays).
     */
    public final void fetchConfig(final Runnable done) {
        final RemoteConfigCallback stored = new RemoteConfigCallback(this);
        // elapsedRealtime is used because it is not affected by wall-clock changes.
        long now = SystemClock.elapsedRealtime();
        // The request starts at the chain's head. The wrapper hands the outcome to the storing
        // callback before running done, so done already sees the reloaded config.
        registry.head.request(new TimedCallback(registry, registry.head, new ConfigCallback<BackupConfig>() {
            @Override
            public void onSuccess(BackupConfig result) {
                stored.onSuccess(result);
                done.run();
            }

            @Override
            public void onError(Throwable throwable) {
                stored.onError(throwable);
                done.run();
            }
        }, new ArrayList<>(), now, now));
    }

    public final void loadConfig() {
        String json = AppPreferences.getInstance().getString("api_remote_config");
        // With no cache yet, whether the value is empty or missing, the built-in default endpoints
        // are used.
        if (TextUtils.isEmpty(json)) {
            config = new BackupConfig("https://navi.service.example/navi", "https://report.service.example/",
                    new EventParams<>(), new EventParams<>(), true, "default");
        } else {
            try {
                config = new Gson().fromJson(json, BackupConfig.class);
            } catch (Exception e) {
                config = new BackupConfig("https://navi.service.example/navi", "https://report.service.example/",
                        new EventParams<>(), new EventParams<>(), true, "default");
            }
        }
        // The API's address comes from this config.
        CCRepository.config = config;
    }
}
