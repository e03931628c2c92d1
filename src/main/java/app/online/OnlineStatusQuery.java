/*
 * Fetches online status for a batch of users and writes it back into them. In fetchOnlineStatus,
 * emitJids collects the jids to ask for, the list goes out in one request, and applyStatuses
 * copies each returned status into the matching user and maps the response to a Boolean. The chain
 * is detached, passed through the given lifecycle transformer, subscribed on the io scheduler and
 * observed on the Android main thread. A null or empty user list, or one whose jids are all
 * filtered out, yields an Observable that completes without a value.
 */
package app.online;

import io.reactivex.Observable;
import io.reactivex.Observable;
import io.reactivex.Observable;

import android.text.TextUtils;

import app.user.UserSession;

import co.chatsdk.xmpp.XMPPManager;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import io.reactivex.Observable;

/**
 * 在线状态查询辅助类
 */
public final class OnlineStatusQuery {

    /**
     * 批量拉取多个用户（列表）的在线状态
     *
     * @param users：在线状态用户
     * @return boolean: 是否成功 同时也设置给 接收到列表里
     */
    public static Observable<Boolean> fetchOnlineStatus(List<OnlineUser> users, com.trello.rxlifecycle2.LifecycleTransformer<Boolean> onlineResponseMapper) {
        if (users == null || users.isEmpty()) {
            // Completes without emitting.
            Observable emptyResult = new io.reactivex.internal.operators.observable.ObservableCreate<>(emitter -> emitter.onComplete());
            return emptyResult;
        }

        //1 网络请求，以及<数据结果转换处理>
        Observable encodedStrangerList = new io.reactivex.internal.operators.observable.ObservableCreate<>(emitter -> emitJids(users, emitter)).flatMap(jids -> ApiProvider.requestMultiOnlineStatus(null, (String[]) ((List) jids).toArray(new String[0])));
        // applyStatuses writes each response status back into these same user objects.
        Observable<Boolean> queryEventObservable = new io.reactivex.internal.operators.observable.ObservableMap<>(encodedStrangerList, response -> applyStatuses(users, (VCProto.GetMultiOnlineStatusResponse) response));

        //2 异步执行 并返回请求成功或失败
        return new io.reactivex.internal.operators.observable.ObservableDetach<>(queryEventObservable).compose(onlineResponseMapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Emits the jids to ask for as one list, then completes; with none left, it completes without
     * emitting.
     */
    public static void emitJids(List<OnlineUser> users, ObservableEmitter emitter) {
        List<String> jids = new ArrayList<>();
        for (OnlineUser user : users) {
            // Caps the request at 100 jids; users after that are not asked about, and
            // applyStatuses leaves them unchanged unless the response holds their jid.
            if (jids.size() >= 100) {
                break;
            }
            String jid = user.getJid();
            // Skips empty jids, the pay help service and the signed-in user's own jid;
            // applyStatuses makes the same three checks.
            if (TextUtils.isEmpty(jid)
                    || TextUtils.equals(jid,
                    XMPPManager.shared().getPayHelpServiceName())
                    || TextUtils.equals(jid, UserSession.instance.getJid())
            ) {
                continue;
            }
            jids.add(jid);
        }
        if (!jids.isEmpty()) {
            emitter.onNext(jids);
        }
        emitter.onComplete();
    }

    /**
     * Sets each listed user's online status from the response; false when the response holds no
     * statuses.
     */
    public static Boolean applyStatuses(List<OnlineUser> niceLadies, VCProto.GetMultiOnlineStatusResponse response) {
        if (response == null || response.status != 1
                || response.onlineStatusInfo == null
                || response.onlineStatusInfo.length == 0) {
            return false;
        }

        // Keyed by jid; if the response lists a jid twice, the later entry wins.
        SimpleArrayMap<String, VCProto.OnlineStatusInfo> statusMap = new ArrayMap<>();
        for (VCProto.OnlineStatusInfo statusInfo : response.onlineStatusInfo) {
            statusMap.put(statusInfo.jid, statusInfo);
        }

        List<OnlineUser> list = new ArrayList<>(niceLadies);
        // An empty user list gives false even when the response held statuses.
        if (list.isEmpty()) {
            return false;
        }
        for (OnlineUser stranger : list) {
            String jid = stranger.getJid();
            if (TextUtils.isEmpty(jid)) {
                continue;
            }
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
        // True once the response is valid, even if no user matched; e.g. users A and B with a
        // response holding only A updates A, leaves B as it was and returns true.
        return true;
    }
}
