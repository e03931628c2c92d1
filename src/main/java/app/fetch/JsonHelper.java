package app.fetch;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiProvider;
import com.parau.videochat.R;

import java.util.HashMap;
import java.util.UUID;

import app.config.BackupConfig;
import app.config.request.ConfigRequest;
import app.network.TimedCallback;
import okhttp3.ResponseBody;
import prefs.AppPreferences;
import util.FileUtils;

/**
 * The last source of the server config: a plain JSON file (the format RemoteConfigManager stores)
 * at the address the setting api_config_url names, R.string.api_config_url unless one is stored.
 */
public final class JsonHelper extends ConfigRequest {

    public JsonHelper() {
        super(3);
    }

    @Override
    public String getSourceName() {
        return "json";
    }

    public static String getConfigUrl() {
        String url = AppPreferences.getInstance().getString("api_config_url");
        return TextUtils.isEmpty(url) ? App.instance.getString(R.string.api_config_url) : url;
    }

    @Override
    public void fetchConfig(TimedCallback timedCallback) {
        FileUtils.subscribe(ApiProvider.downloadFile(getConfigUrl(), UUID.randomUUID().toString()).map(this::parseConfig),
                timedCallback::onSuccess, timedCallback::onError);
    }

    /** The file's config, tagged with this source; a file without an API address is refused. */
    public BackupConfig parseConfig(ResponseBody body) throws Exception {
        BackupConfig read = new Gson().fromJson(body.string(), BackupConfig.class);
        if (read == null || TextUtils.isEmpty(read.ccApiUrl)) {
            throw new IllegalStateException("no API address in " + getConfigUrl());
        }
        return new BackupConfig(read.ccApiUrl, read.trackUrl,
                read.domainMap == null ? new HashMap<>() : read.domainMap, read.portMap == null ? new HashMap<>() : read.portMap,
                read.cacheEnabled, getSourceName());
    }
}
