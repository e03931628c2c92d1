/*
 * Converts the Remote Config string into a BackupConfig. It Base64-decodes the text, decrypts and
 * unzips it with ProtoUtils, and parses a BackUp.RemoteConfig message. It then copies the
 * message's URLs and domain map into a BackupConfig tagged "firebase". It serves as the Rx map
 * step in RemoteConfigFetchTask.
 */
package app.config2;

import com.lorvavan.chat.module.api.protocol.LBEBase64;
import com.lorvavan.chat.module.api.protocol.ProtoUtils;
import com.lorvavan.chat.protocol.nano.BackUp;

import app.config.BackupConfig;

import io.reactivex.functions.Function;

public final class RemoteConfigParser implements Function {
    public final boolean isSecure;
    public final RemoteConfigFetchTask owner;

    public RemoteConfigParser(RemoteConfigFetchTask remoteConfigFetchTask, boolean isSecure) {
        this.owner = remoteConfigFetchTask;
        this.isSecure = isSecure;
    }

    @Override
    public final Object apply(Object obj) {
        boolean secure = this.isSecure;
        String encoded = (String) obj;
        BackupConfig backupConfig = null;
        BackUp.RemoteConfig config = null;
        // Any decoding, decryption or parse failure is swallowed and leaves config null, so apply
        // returns null instead of throwing.
        try {
            config = BackUp.RemoteConfig.parseFrom(ProtoUtils.decryptAndUnzip(LBEBase64.decode(encoded), 8.976251685E06));
        } catch (Exception e) {
        }
        if (config != null) {
            androidx.collection.ArrayMap domains = new androidx.collection.ArrayMap<>();
            androidx.collection.ArrayMap ports = new androidx.collection.ArrayMap<>();
            BackUp.XmppMap[] xmppDomain = config.xmppDomain;
            // Each entry maps oldDomain to newDomain, and a later entry with the same oldDomain
            // overwrites an earlier one. A port is recorded only when it is positive, so an entry
            // with port 0 adds a domain mapping but no port.
            if (xmppDomain != null) {
                for (BackUp.XmppMap map : xmppDomain) {
                    domains.put(map.oldDomain, map.newDomain);
                    int port = map.port;
                    if (port > 0) {
                        ports.put(map.oldDomain, port);
                    }
                }
            }
            // The secure flag comes from the constructor; RemoteConfigFetchTask passes false.
            backupConfig = new BackupConfig(config.ccUrl, config.biUrl, domains, ports, secure, "firebase");
        }
        return backupConfig;
    }
}
