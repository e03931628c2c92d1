package app.online;

import android.text.TextUtils;

import androidx.appcompat.app.i0_2;

import co.chatsdk.xmpp.XMPPManager;

import com.lorvavan.chat.module.api.protocol.ProtoUtils;
import com.lorvavan.chat.protocol.nano.BackUp;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import app.prefab.GiftAsset;

import io.reactivex.functions.Function;

import app.user.UserSession;

import app.config.BackupConfig;

import app.config2.S3ConfigFetchTask;

import util.FileUtils;

import app.gift.GiftResources;

import app.asset.AssetUtils;

/**
 * 多任务数据转换处理
 */
public final class MultiTaskFunction implements Function {
    /**
     * Selects the branch in apply: 0 sets online statuses, 1 copies gift assets, any other value
     * parses remote config. Payload and input must match that branch or the casts throw.
     */
    public final int taskType;
    public final Object payload;

    public MultiTaskFunction(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object input) {
        switch (taskType) {
            case 0: {
                List<OnlineUser> niceLadies = (List<OnlineUser>) payload;
                VCProto.GetMultiOnlineStatusResponse response = (VCProto.GetMultiOnlineStatusResponse) input;

                // A status other than 1, or no status entries, returns false without touching any
                // user.
                if (response == null || response.status != 1
                        || response.onlineStatusInfo == null
                        || response.onlineStatusInfo.length == 0) {
                    return false;
                }

                // Keyed by jid; a repeated jid keeps its last entry.
                SimpleArrayMap<String, VCProto.OnlineStatusInfo> statusMap = new ArrayMap<>();
                for (VCProto.OnlineStatusInfo statusInfo : response.onlineStatusInfo) {
                    statusMap.put(statusInfo.jid, statusInfo);
                }

                // Works on a snapshot of the payload list.
                List<OnlineUser> list = new ArrayList<>(niceLadies);
                if (list.isEmpty()) {
                    return false;
                }
                for (OnlineUser stranger : list) {
                    String jid = stranger.getJid();
                    if (TextUtils.isEmpty(jid)) {
                        continue;
                    }
                    // The pay help service and the signed-in user never get a status set.
                    if (TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName())) {
                        continue;
                    }
                    if (TextUtils.equals(jid, UserSession.instance.getJid())) {
                        continue;
                    }

                    if (!statusMap.containsKey(jid)) {
                        continue;
                    }
                    VCProto.OnlineStatusInfo onlineStatus = statusMap.getOrDefault(jid, null);
                    if (onlineStatus != null) {
                        stranger.setOnlineStatus(onlineStatus.onlineStatus);
                    }
                }
                // True even when no user matched, as long as the response held statuses.
                return true;
            }

            case 1: {
                List<VCProto.VPBProp> vpbProps = (List<VCProto.VPBProp>) payload;
                String[] iconUrlArray = (String[]) input;
                ArrayMap<String, VCProto.VPBProp> cachedProps = GiftResources.propCache;
                SimpleArrayMap<String, GiftAsset> visit = new ArrayMap<>();
                // Bundled gift files sit under the prefabs_gift assets folder.
                String assetDir = "file:///android_asset/prefabs_gift" + File.separator;
                for (String fileName : iconUrlArray) {
                    GiftAsset asset = new GiftAsset(fileName);
                    asset.assetUri = i0_2.c(assetDir, fileName);
                    visit.put(fileName, asset);
                }
                // 只拷贝内置于 assets 中的礼物资源
                for (VCProto.VPBProp vpbProp : vpbProps) {
                    // Only icon and animation names found in the bundled list are copied, and only
                    // when the local path is non-empty and no file exists there yet. Repeated runs
                    // therefore skip files already copied.
                    if (visit.containsKey(vpbProp.iconUrl)) {
                        String iconUrlPath = GiftResources.getLocalPath(vpbProp.iconUrl);
                        if (!TextUtils.isEmpty(iconUrlPath) && !FileUtils.exists(iconUrlPath)) {
                            AssetUtils.copyAsset("prefabs_gift" + File.separator + vpbProp.iconUrl, iconUrlPath);
                        }
                    }
                    if (visit.containsKey(vpbProp.animateUrl)) {
                        String animateUrlPath = GiftResources.getLocalPath(vpbProp.animateUrl);
                        if (!TextUtils.isEmpty(animateUrlPath) && !FileUtils.exists(animateUrlPath)) {
                            AssetUtils.copyAsset("prefabs_gift" + File.separator + vpbProp.animateUrl, animateUrlPath);
                        }
                    }
                }
                return true;
            }

            default: {
                S3ConfigFetchTask s3ConfigFetchTask = (S3ConfigFetchTask) payload;
                ResponseBody response = (ResponseBody) input;

                BackUp.RemoteConfig config = null;
                try {
                    // Any decrypt or parse failure leaves config null, and the branch returns
                    // null.
                    config = BackUp.RemoteConfig.parseFrom(ProtoUtils.decryptAndUnzip(response.bytes(), 8.976251685E06));
                } catch (Exception e) {
                }
                if (config != null) {
                    ArrayMap<String, String> xmppDomain = new ArrayMap<>();
                    ArrayMap<String, Integer> port = new ArrayMap<>();
                    if (config.xmppDomain != null) {
                        for (BackUp.XmppMap xmppMap : config.xmppDomain) {
                            xmppDomain.put(xmppMap.oldDomain, xmppMap.newDomain);
                            // Ports of 0 or less are not mapped. A repeated oldDomain keeps its
                            // last entry.
                            if (xmppMap.port > 0) {
                                port.put(xmppMap.oldDomain, xmppMap.port);
                            }
                        }
                    }
                    return new BackupConfig(config.ccUrl, config.biUrl, xmppDomain, port, false, "S3");
                }
                return null;
            }
        }
    }
}
