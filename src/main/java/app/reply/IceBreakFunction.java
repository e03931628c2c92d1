/*
 * RxJava mapping function whose behaviour is picked by the mode given at construction. Mode 0
 * passes a query response through and, on status 1, stamps the query time in the stored request
 * state. Mode 1 maps a User to a new chat thread. Mode 2 turns an AnchorInfo array into an
 * Observable of its items. Mode 3 stores login flags in preferences. Any other mode filters a list
 * down to online anchors other than the user and the pay-help account.
 */
package app.reply;

import android.text.TextUtils;

import co.chatsdk.core.dao.User;
import co.chatsdk.xmpp.XMPPManager;

import com.google.gson.Gson;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.account.UserSession;
import co.chatsdk.core.session.NM;
import app.online.OnlineUser;
import app.onlinelist.OnlineListConfig;
import prefs.AppPreferences;
import app.session.SessionManager;
import app.status.UserStatusManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class IceBreakFunction implements io.reactivex.functions.Function {
    private final int mode;

    public IceBreakFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object t) {
        if (mode == 0) {
            VCProto.QueryIceBreakInfoResponse response = (VCProto.QueryIceBreakInfoResponse) t;
            if (response != null) {
                if (response.status == 1) {
                    IceBreakRequestState state = IceBreakUtils.getIceBreakRequestState();
                    state.latestQueryRequestTime = System.currentTimeMillis();

                    // The stored state is read, changed and written back under the key
                    // AddReplyDialog and IceBreakUtils use, so the add count and add time are
                    // kept.
                    AppPreferences.getInstance().putString("query_ice_break_info", new Gson().toJson(state));
                }
            }
            return response;
        } else if (mode == 1) {
            User recipient = (User) t;
            return NM.thread().createThread("", Collections.singletonList(recipient));
        } else if (mode == 2) {
            VCProto.AnchorInfo[] anchorInfoArr = (VCProto.AnchorInfo[]) t;
            // An empty array gives an Observable that completes without emitting.
            return io.reactivex.Observable.fromArray(anchorInfoArr);
        } else if (mode == 3) {
            VCProto.LoginResponse response = (VCProto.LoginResponse) t;
            if (response != null) {
                AppPreferences.getInstance().putString("guide_load_url", response.guideUrl);
                AppPreferences.getInstance().putBoolean("is_sight", response.sight);
                AppPreferences.getInstance().putBoolean("is_show_vip_recommend", response.isShowVipRecommend);
                // The interval arrives in minutes and is stored in milliseconds: 30 becomes
                // 1,800,000.
                AppPreferences.getInstance().sharedPreferences.edit().putLong("vip_recommend_internal_time", TimeUnit.MINUTES.toMillis(response.showVipIntervalTime)).apply();
                AppPreferences.getInstance().putBoolean("is_vip_internal_time_enable", response.isVipIntervalTimeEnable);
                AppPreferences.getInstance().putBoolean("is_nearby_visible", response.enableNearby);
                AppPreferences.getInstance().putBoolean("is_test_mode_new", response.jilyTab);
                AppPreferences.getInstance().putBoolean("is_show_tab_enabled", response.enableShowTab);
                UserStatusManager.update(response.userStatus);
            }
            // A null response is returned as it is, and nothing is stored.
            return response;
        }

        // Default mode: t must be a List, and entries that are not OnlineUser are dropped.
        List list = (List) t;
        int listType = OnlineListConfig.type;
        List<OnlineUser> onlineUserList = new ArrayList<>();
        for (Object value : list) {
            if (value instanceof OnlineUser) {
                OnlineUser onlineUser = (OnlineUser) value;
                String jid = onlineUser.getJid();
                // Skips users with no jid, jids that SessionManager does not treat as anchors, the
                // pay-help service account and the current user's own jid.
                if (TextUtils.isEmpty(jid) || !SessionManager.isAnchorJid(jid) || TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName()) || TextUtils.equals(jid, UserSession.INSTANCE.getJid())) {
                    continue;
                }
                onlineUserList.add(onlineUser);
            }
        }
        return onlineUserList;
    }
}
