/*
 * Downloads an encrypted backup config file over HTTP as another config source, tagged "S3", and
 * parses it into a BackupConfig. fetchConfig runs the download on the IO scheduler and maps the
 * response body through parseConfig. It then delivers the result or error to the TimedCallback on
 * the Android main thread. parseConfig follows the same steps as RemoteConfigParser, except that
 * the bytes are not Base64-decoded and the secure flag is always false.
 */
package app.config2;

import io.reactivex.Observable;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.utility.DimenUtils;

import java.util.UUID;

import app.config.BackupConfig;

import com.lorvavan.chat.module.api.protocol.ProtoUtils;
import com.lorvavan.chat.protocol.nano.BackUp;

import okhttp3.ResponseBody;

import androidx.collection.ArrayMap;

import app.network.TimedCallback;

import app.config.request.ConfigRequest;


public final class S3ConfigFetchTask extends ConfigRequest {
    @Override
    public final String getSourceName() {
        return "S3";
    }

    public S3ConfigFetchTask() {
        super(3);
    }

    @Override
    public final void fetchConfig(TimedCallback timedCallback) {
        String packPartialName = DimenUtils.packPartialName;
        // Each fetch passes a fresh random UUID with the download. The result is mapped by
        // parseConfig, and both handlers report to timedCallback.
        new io.reactivex.internal.operators.observable.ObservableMap<>(ApiProvider.downloadFile("https://config-cdn.example/static/bf20c021a060aa845a45d219c2d3d9d7.info", UUID.randomUUID().toString()), this::parseConfig).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(timedCallback::onSuccess, timedCallback::onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }

    /**
     * Decrypts and parses the downloaded config into a BackupConfig tagged "S3"; null when the file
     * can't be read.
     */
    public final BackupConfig parseConfig(ResponseBody response) {
        BackUp.RemoteConfig config = null;
        try {
            // Reads the whole body as raw bytes. Any read, decryption or parse error is swallowed
            // and leaves config null.
            config = BackUp.RemoteConfig.parseFrom(ProtoUtils.decryptAndUnzip(response.bytes(), 8.976251685E06));
        } catch (Exception e) {
        }
        if (config != null) {
            ArrayMap<String, String> xmppDomain = new ArrayMap<>();
            ArrayMap<String, Integer> port = new ArrayMap<>();
            if (config.xmppDomain != null) {
                // Same rules as the Firebase parser: each entry maps oldDomain to newDomain, later
                // duplicates overwrite earlier ones, and only positive ports are kept.
                for (BackUp.XmppMap xmppMap : config.xmppDomain) {
                    xmppDomain.put(xmppMap.oldDomain, xmppMap.newDomain);
                    if (xmppMap.port > 0) {
                        port.put(xmppMap.oldDomain, xmppMap.port);
                    }
                }
            }
            // secure is fixed at false here, and the source tag tells this config apart from the
            // Firebase one.
            return new BackupConfig(config.ccUrl, config.biUrl, xmppDomain, port, false, "S3");
        }
        return null;
    }
}
