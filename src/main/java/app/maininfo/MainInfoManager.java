/*
 * Holds the signed-in user's main info, account info, user info and profile in one lazily built
 * singleton, and passes changes on to registered listener sets. Main and user info are restored
 * from CacheStore at construction and written back on each change through the setters, which skip
 * all work when the new message equals the current one. refreshMainInfo requests fresh main info.
 * handleMainInfoResponse stores valid responses (status 1), applies their service component
 * settings and schedules the next refresh on the main-thread handler. A login notification
 * triggers refresh, push registration, profile and payment-channel loading, and clearState empties
 * the state and notifies logout listeners.
 */
package app.maininfo;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import com.google.protobuf.nano.MessageNano;
import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.protocol.nano.VCProto;

import co.chatsdk.core.session.NM;

import app.config.RemoteConfig;
import app.chat.util.MaterialManager;
import app.chat.util.MaterialMergeTask;
import app.chat.util.MaterialSyncConsumer;
import app.constants.AppConstants;
import util.FileUtils;
import app.purchase.sku.PaymentChannelManager;
import app.rx.empty.EmptyErrorConsumer;
import app.util.AppUtils;
import app.util.CacheStore;
import com.lorvavan.chat.utility.ResultCallback;
import app.util.SensitiveInfoCache;

import co.chatsdk.xmpp.ServiceConfigurator;
import chat.sdk.core.events.ChargeEventWrapper;
import chat.sdk.core.events.ChargeType;
import co.chatsdk.core.handlers.PushService;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listens to RemoteConfig so that a changed push token can be registered again while logged in.
 */
public class MainInfoManager implements RemoteConfig.ConfigChangeListener {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile MainInfoManager instance;

    /**
     * Set true by loginCallback and false by notifyLogoutListeners; onConfigurationChange reads it
     * to decide whether a new push token is registered.
     */
    public AtomicBoolean loggedIn = new AtomicBoolean(false); //是否已登录

    /**
     * Listener sets notify in insertion order and ignore duplicate registrations; the add and
     * remove methods below drop null listeners.
     */
    public Set<LoginListener> loginListeners = new LinkedHashSet<>();
    public Set<LogoutListener> logoutListeners = new LinkedHashSet<>();
    public Set<UserInfoListener> userInfoListeners = new LinkedHashSet<>();
    public Set<AccountInfoListener> accountInfoListeners = new LinkedHashSet<>();
    public Set<RoleChangeListener> roleListeners = new LinkedHashSet<>();
    public Set<MainInfoListener> mainInfoListeners = new LinkedHashSet<>(); //监听
    public Set<UserProfileListener> userProfileListeners = new LinkedHashSet<>();

    /**
     * Bound to the main looper, so refreshTask, posted from handleMainInfoResponse, runs on the
     * main thread.
     */
    public final Handler handler = new Handler(App.instance.getMainLooper());

    /**
     * These fields hold the live messages; the getters hand out copies built by mergeNano, while
     * some helpers read mainInfo directly.
     */
    public VCProto.AccountInfo accountInfo;
    public VCProto.MainInfoResponse mainInfo; //缓存
    public VCProto.UserInfo userInfo; //缓存
    public UserProfile userProfile;

    /**
     * Passes no callback, so scheduled results reach the app only through the setters and their
     * listeners. Each run ends in handleMainInfoResponse, which posts it again, so once started
     * the refresh repeats.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshMainInfo(null);
        }
    };

    /**
     * Reads the field directly rather than a copy; false until main info with enableStoryMSGTip
     * set has been loaded.
     */
    public static boolean isStoryMsgTipEnabled() {
        VCProto.MainInfoResponse mainInfo = getInstance().mainInfo;
        return mainInfo != null && mainInfo.enableStoryMSGTip;
    }

    public MainInfoManager() {
        try {
            // Unreadable cached bytes are printed and ignored, leaving mainInfo null until the
            // first refresh.
            byte[] mainData = CacheStore.getInstance().get("main_info_cache");
            if (mainData != null)
                mainInfo = VCProto.MainInfoResponse.parseFrom(mainData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Empty arrays, which setUserInfo(null) stores, are skipped so userInfo stays null
            // after a logout; parse failures are swallowed the same way.
            byte[] userData = CacheStore.getInstance().get("user_info_cache");
            if (userData != null && userData.length > 0)
                userInfo = VCProto.UserInfo.parseFrom(userData);
        } catch (Exception ignored) {
        }

        RemoteConfig.getInstance().addListener(this);

        // loginCallback is a field initializer, and Java runs field initializers before the
        // constructor body, so it is already non-null here and becomes the first login listener.
        loginListeners.add(loginCallback);
        // AccountRefreshConsumer and ErrorLogConsumer are passed here together with a
        // ChargeEventWrapper for ChargeType.ReCharge, with this manager as their manager.
        NM.events().sourceOnMain()
                .a(new ChargeEventWrapper(ChargeType.ReCharge))
                .a(new AccountRefreshConsumer(this), new ErrorLogConsumer(this));


        // Seeds accountInfo from the cached main info; no listener can be registered yet, so this
        // only sets the field.
        if (mainInfo != null && mainInfo.accountInfo != null) {
            setAccountInfo(mainInfo.accountInfo);
        }
    }

    /**
     * The unsynchronized check avoids taking the lock once the instance exists, and the second
     * check inside the lock stops two threads from each constructing one.
     */
    public static MainInfoManager getInstance() {
        if (instance == null) {
            synchronized (MainInfoManager.class) {
                if (instance == null)
                    instance = new MainInfoManager();
            }
        }
        return instance;
    }

    /**
     * Returns "" rather than null when no user info is stored or its jid is null, so callers never
     * get null from it.
     */
    public static String getUserJid() {
        VCProto.UserInfo userInfo = getInstance().getUserInfo();
        if (userInfo == null) {
            return "";
        }
        return userInfo.jid == null ? "" : userInfo.jid;
    }

    /**
     * Works on the merged copy; false when there is no main info or no blockInfo.
     */
    public static boolean isBlocked() {
        VCProto.MainInfoResponse mainInfo = MainInfoManager.getInstance().getCachedMainInfo();
        VCProto.BlockInfo blockInfo = mainInfo == null ? null : mainInfo.blockInfo;
        return blockInfo != null && blockInfo.isBlocked;
    }

    /**
     * Defaults to true until setMainInfo has written the server's sight flag under "is_sight".
     */
    public static boolean isSightEnabled(){
        return RemoteConfig.getInstance().preferences.getBoolean("is_sight",true);
    }

    /**
     * 通知用户信息监听
     */
    public final synchronized void notifyUserInfoListeners(VCProto.UserInfo info) {
        // Synchronized with the add and remove methods, so another thread cannot change the set
        // mid-loop; listeners run on the caller's thread in registration order.
        for (UserInfoListener callback : userInfoListeners)
            callback.onUserInfoChanged(info);
    }


    /**
     * 有缓存时取本地，否则发起请求
     * @param callback 有本地数据时以本地数据回调
     */
    public void getMainInfoCached(final ResultCallback<VCProto.MainInfoResponse> callback) {
        // Only a cached response with status 1 counts as valid. Otherwise, including when nothing
        // is cached, a network refresh runs and the callback is answered from
        // handleMainInfoResponse.
        VCProto.MainInfoResponse cachedInfo = getCachedMainInfo();
        if (cachedInfo != null && cachedInfo.status == 1) {
            callback.onResult(cachedInfo);
        } else {
            refreshMainInfo(callback);
        }
    }

    /**
     * 获取缓存的mainInfo
     */
    public VCProto.MainInfoResponse getCachedMainInfo() {
        // Returns a copy so callers cannot modify the stored message; null when nothing is stored
        // (see mergeNano).
        return mergeNano(new VCProto.MainInfoResponse(), mainInfo);
    }

    //登录成功监听
    public LoginListener loginCallback = new LoginListener() {
        @Override
        public void onLogin() {
            // Set first, so onConfigurationChange already treats a token change during the rest of
            // this work as needing registration.
            loggedIn.set(true);
            refreshMainInfo(new ResultCallback<VCProto.MainInfoResponse>() {
                @Override
                public void onResult(VCProto.MainInfoResponse mainInfoReponse) {
                    // Whatever the refresh hands back is used here, including the cached copy
                    // after a network error; null is saved when the response is null.
                    SensitiveInfoCache.save(mainInfoReponse == null ? null : mainInfoReponse.sensitiveInfo);
                }
            });
            registerPushToken();

            fetchUserProfile(null);
            // Loads payment channels for the currency held under the "gp_currency" remote config
            // key.
            PaymentChannelManager.getInstance().getPaymentChannel(
                    RemoteConfig.getInstance().getString("gp_currency"));
        }
    };

    /**
     * 获取账号信息
     */
    public Disposable fetchAccountInfo(final ResultCallback<VCProto.AccountInfo> callback) {
        // With no user info there is no jid to ask for, so no request is made, null is returned
        // and the callback is never called.
        if (userInfo != null) {
            return FileUtils.subscribe(ApiProvider.requestAccountService(
                    RequestParams.create()
                            .put("targetJid", new String[]{userInfo.jid})
                            .put("action", AppConstants.ACCOUNT_ACTION_INFO)
                    ), new Consumer<VCProto.AccountServiceResponse>() {
                @Override
                public void accept(VCProto.AccountServiceResponse response) throws Exception {
                    // Only the first account of a successful (status 1) response is stored; an
                    // empty or failed response leaves accountInfo unchanged and reports null.
                    if (response != null && response.status == 1
                            && response.accountInfo != null && response.accountInfo.length > 0) {
                        setAccountInfo(response.accountInfo[0]);
                        if (callback != null)
                            callback.onResult(response.accountInfo[0]);
                    } else {
                        if (callback != null)
                            callback.onResult(null);
                    }
                }
            }, new EmptyErrorConsumer() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Network errors also report null without touching the stored account info.
                    if (callback != null)
                        callback.onResult(null);
                }
            });
        }
        return null;
    }

    //可提供免费次数
    public int getFreeMsgs() {
        // 0 when no main info is stored, since the merged copy is then null.
        VCProto.MainInfoResponse mainInfo = getCachedMainInfo();
        if (mainInfo != null) {
            return mainInfo.freeMsgs;
        }
        return 0;
    }

    /**
     * 获取用户信息
     */
    public VCProto.UserInfo getUserInfo() {
        return mergeNano(new VCProto.UserInfo(), userInfo);
    }

    /**
     * 用户是否支付过
     */
    public boolean isPaid() {
        // Treated as unpaid when account info or its userAccount is missing.
        VCProto.AccountInfo info = getAccountInfo();
        if (info == null) {
            return false;
        }

        VCProto.UserAccount userAccount = info.userAccount;
        return userAccount != null && userAccount.paid;
    }

    public final synchronized void notifyAccountInfoListeners() {
        // Passes the live field, not a copy, so listeners see the same object the manager holds,
        // or null after clearState.
        for (AccountInfoListener callback : accountInfoListeners)
            callback.onChange(accountInfo);
    }

    /**
     * 通知登录监听
     */
    public synchronized void notifyLoginListeners() {
        // Runs loginCallback, added first in the constructor, before any listener registered
        // later.
        for (LoginListener loginListener : loginListeners) {
            loginListener.onLogin();
        }
    }

    /**
     * 通知登出监听
     */
    public final synchronized void notifyLogoutListeners() {
        // Cleared before listeners run, so any listener reading loggedIn already sees the
        // logged-out state.
        loggedIn.set(false);
        for (LogoutListener logoutListener : logoutListeners) {
            logoutListener.onLogout();
        }
    }


    /**
     * 向服务注册Push Token
     */
    public final void registerPushToken() {
        // Does nothing without a stored token; onConfigurationChange calls this again once the
        // token key changes. Success and failure of enablePush are both ignored, so nothing is
        // retried here.
        if (!TextUtils.isEmpty(RemoteConfig.getInstance().getString("fcm_push_token"))) {
            PushService pushService = NM.push();

            pushService.enablePush(RemoteConfig.getInstance().getString("fcm_push_token"),
                        AppUtils.getAgeInDays(), "com.example.videochat", 24)
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // do nothing
                        }
                    });

        }
    }

    /**
     * Reads the field directly; false for a missing or empty URL.
     */
    public boolean hasPaymentHistoryUrl() {
        return mainInfo != null && !TextUtils.isEmpty(mainInfo.paymentHistoryUrl);
    }

    public void clearState() {
        // Each setter persists and notifies on its own, so user, main and account listeners hear
        // null before logout listeners run.
        setUserInfo(null);
        setMainInfo(null);
        setAccountInfo(null);
        // Resets PaymentChannelManager's cached channels, currency and timestamp together with the
        // session state.
        PaymentChannelManager paymentChannelManager = PaymentChannelManager.getInstance();
        paymentChannelManager.cachedChannels = null;
        paymentChannelManager.cachedCurrency = null;
        paymentChannelManager.cachedTime = 0L;
        notifyLogoutListeners();
    }

    @Override
    public void onConfigurationChange(RemoteConfig.ConfigEvent<?> event) {
        // Only the "fcm_push_token" key matters, and only while logged in; at login, loginCallback
        // registers the token itself.
        if (event != null && event.key.equals("fcm_push_token") && loggedIn.get()) {
            registerPushToken();
        }
    }

    public void fetchUserProfile(final ResultCallback<UserProfile> callback) {
        // The jid is read when this is called, so it is "" if no user is stored yet.
        FileUtils.subscribe(Observable.just(getUserJid())
                .map(new Function<String, UserProfile>() {
                    @Override
                    public UserProfile apply(String jid) throws Exception {
                        // If convert returns null, RxJava 2's map raises an error, so the error
                        // consumer below runs instead of the success one.
                        return UserProfile.convert(NM.core().loadUserFromJid(jid));
                    }
                }), new Consumer<UserProfile>() {
            @Override
            public void accept(UserProfile userProfile) throws Exception {
                // A null profile never replaces the stored one; the callback receives the stored
                // profile, which may be an older one or null.
                if (userProfile != null) {
                    MainInfoManager.this.userProfile = userProfile;
                }
                if (callback != null) {
                    callback.onResult(MainInfoManager.this.userProfile);
                }
            }
        }, new EmptyErrorConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the callback still gets the last stored profile rather than an error.
                throwable.printStackTrace();
                if (callback != null) {
                    callback.onResult(MainInfoManager.this.userProfile);
                }
            }
        });
    }

    public synchronized void notifyUserProfileListeners(UserProfile userProfile) {
        // The try wraps the whole loop, so a listener that throws stops the remaining listeners
        // for this update and the exception is only printed.
        try {
            for (UserProfileListener callback : userProfileListeners) {
                callback.onChange(userProfile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setAccountInfo(VCProto.AccountInfo accountInfo) {
        // Messages equal by content leave state alone and fire no notification, which keeps
        // repeated refreshes with the same data quiet.
        if (MessageNano.messageNanoEquals(this.accountInfo, accountInfo)) {
            return;
        }
        this.accountInfo = accountInfo;
        notifyAccountInfoListeners();
    }

    public void setMainInfo(VCProto.MainInfoResponse mainInfo) {
        // An unchanged response skips every config write, cache write and listener call below.
        if (MessageNano.messageNanoEquals(this.mainInfo, mainInfo)) {
            return;
        }

        // Server flags are copied into RemoteConfig so code reading those keys follows the latest
        // main info; when mainInfo is null they keep their previous values.
        if (mainInfo != null) {
            RemoteConfig.getInstance().putBoolean("is_test_mode_new", mainInfo.jilyTab);
            RemoteConfig.getInstance().putBoolean("is_sight", mainInfo.sight);

            RemoteConfig.getInstance().putBoolean("is_show_vip_recommend", mainInfo.isShowVipRecommend);
            // showVipIntervalTime is in minutes and is stored as milliseconds, e.g. 5 becomes
            // 300000.
            RemoteConfig.getInstance().putLong("vip_recommend_internal_time", TimeUnit.MINUTES.toMillis(mainInfo.showVipIntervalTime));
            RemoteConfig.getInstance().putBoolean("is_vip_internal_time_enable", mainInfo.isVipIntervalTimeEnable);

        }

        // Unlike the flags above, this one is reset to false when main info is cleared.
        boolean nearbyVisible = mainInfo != null && mainInfo.enableNearby == true;
        RemoteConfig.getInstance().putBoolean("is_nearby_visible", nearbyVisible);

        this.mainInfo = mainInfo;

        // A null message is persisted as an empty array, replacing the previously cached bytes.
        CacheStore.getInstance().put("main_info_cache", (this.mainInfo == null) ? new byte[0] : MessageNano.toByteArray(this.mainInfo));

        // Listeners run after the field and the cache are updated, so a listener calling
        // getCachedMainInfo sees the new data.
        notifyMainInfoListeners(mainInfo);

        // Passes null when main info is cleared.
        XMPPCallManager.shared().setClientIP((this.mainInfo == null) ? null : this.mainInfo.clientIp);

        // Monitor settings are written only when autoReport is present, so a response without it
        // keeps the earlier values.
        if (mainInfo != null && mainInfo.autoReport != null) {
            RemoteConfig.getInstance().preferences.edit().putString("main_monitor_status", mainInfo.autoReport.enable ? "on" : "off").apply();
            RemoteConfig.getInstance().preferences.edit().putInt("main_monitor_interval", mainInfo.autoReport.interval).apply();
            RemoteConfig.getInstance().preferences.edit().putInt("main_monitor_quality", mainInfo.autoReport.quality).apply();
            RemoteConfig.getInstance().preferences.edit().putInt("main_monitor_firstframe", mainInfo.autoReport.firstFrame).apply();
        }
    }

    /**
     * 获取经理的jid
     */
    public String getManagerJid() {
        // "" only when main info or its workInfo is missing; otherwise managerJid is returned as
        // it stands, read from the live field.
        if (mainInfo != null && mainInfo.workInfo != null) {
            return mainInfo.workInfo.managerJid;
        } else {
            return "";
        }
    }

    public final synchronized void notifyRoleChanged(int role) {
        // Within this class, called only from setUserInfo when an existing user's role changes.
        for (RoleChangeListener roleChangeListener : roleListeners) {
            roleChangeListener.onRoleChanged(role);
        }
    }

    public synchronized void notifyMainInfoListeners(VCProto.MainInfoResponse info) {
        // As in notifyUserProfileListeners, one throwing listener ends the loop for this update.
        try {
            for (MainInfoListener callback : mainInfoListeners) {
                callback.onMainInfoChanged(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 请求mainInfo，失败时使用缓存
    public void refreshMainInfo(final ResultCallback<VCProto.MainInfoResponse> callback) {
        // Called with null by refreshTask and with a saving callback by loginCallback; both the
        // success and the error path end in handleMainInfoResponse, which schedules the next
        // refresh.
        FileUtils.subscribe(ApiProvider.requestMainInfo(),
                new Consumer<VCProto.MainInfoResponse>() {
                    @Override
                    public void accept(VCProto.MainInfoResponse mainInfo) throws Exception {
                        MaterialManager materialManager = MaterialManager.getInstance();
                        // Read before handleMainInfoResponse replaces the stored info, so this is
                        // the previous response to compare against.
                        VCProto.MainInfoResponse cachedInfo = getCachedMainInfo();
                        try {
                            // 新旧数据都有效时同步素材
                            if (mainInfo != null && mainInfo.status == 1
                                    && cachedInfo != null && cachedInfo.status == 1) {
                                FileUtils.subscribe(Observable.just(materialManager.getMaterialDir())
                                                .map(new MaterialMergeTask(materialManager, mainInfo.materialCategories,
                                                        cachedInfo.materialCategories)),
                                        new MaterialSyncConsumer(materialManager), new EmptyErrorConsumer());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        handleMainInfoResponse(MainInfoManager.this, mainInfo, callback);
                    }
                }, new EmptyErrorConsumer() {
                    @Override
                    public void accept(Throwable ignored) throws Exception {
                        // On a failed request the current cached copy is handled instead; if
                        // valid, the setters find it equal and change nothing, but components are
                        // applied again and the refresh is rescheduled.
                        handleMainInfoResponse(MainInfoManager.this, getCachedMainInfo(), callback);
                    }
                });
    }

    // 保存有效的mainInfo，并按ttl（分钟）定时刷新
    public static void handleMainInfoResponse(MainInfoManager manager, VCProto.MainInfoResponse mainInfo,
                                               ResultCallback<VCProto.MainInfoResponse> callback) {
        // Invalid responses (null or status other than 1) are not stored, but the callback still
        // receives them.
        if (mainInfo != null && mainInfo.status == 1) {
            manager.setMainInfo(mainInfo);
            manager.setAccountInfo(mainInfo.accountInfo);
            applyComponentInfo(mainInfo.componentInfo);
        }
        // Removing first keeps a single pending refresh however often this runs.
        manager.handler.removeCallbacks(manager.refreshTask);
        // The delay uses the stored info's ttl, not the argument's, so a failed response keeps the
        // last good ttl: ttl 30 gives 1800000 ms, while no stored info or ttl 0 gives 120 minutes
        // (7200000 ms).
        manager.handler.postDelayed(manager.refreshTask,
                TimeUnit.MINUTES.toMillis(manager.mainInfo != null && manager.mainInfo.ttl > 0 ? manager.mainInfo.ttl : 120));
        if (callback != null) {
            callback.onResult(mainInfo);
        }
    }

    public boolean isCallbackEnabled() {
        // Reads the singleton's copy, not this instance's field; false when no main info is
        // stored.
        VCProto.MainInfoResponse mainInfo = MainInfoManager.getInstance().getCachedMainInfo();
        return mainInfo != null && mainInfo.enableCallback;
    }

    public static void applyComponentInfo(VCProto.ComponentInfo componentInfo) {

        Bundle info = null;

        // A null componentInfo leaves the service configuration untouched rather than clearing it.
        if (componentInfo != null) {
            info = new Bundle();
            // Each domain or node goes into the bundle under its key for
            // ServiceConfigurator.configure; a null field is stored as null.
            info.putString("xmpp_video_service", componentInfo.hubDomain);
            info.putString("xmpp_push_service", componentInfo.pushDomain);
            info.putString("xmpp_follow_service", componentInfo.followDomain);
            info.putString("xmpp_report_service", componentInfo.reportDomain);
            info.putString("xmpp_upload_service", componentInfo.uploadDomain);
            info.putString("xmpp_help_service", componentInfo.helpDomain);
            info.putString("xmpp_anchorlist_service", componentInfo.anchorlistDomain);
            info.putString("xmpp_anchorvideo_service", componentInfo.anchorvideoDomain);
            info.putString("xmpp_pubsub_service", componentInfo.centerPubsubDomain);
            info.putString("xmpp_pubsub_node", componentInfo.helpNode);
            info.putString("xmpp_gift_service", componentInfo.giftDomain);
            info.putString("xmpp_ejabberd_upload_service", componentInfo.uploadEjabberdFileDomain);
            info.putString("xmpp_pay_help_service", componentInfo.payHelpDomain);
            info.putString("xmpp_user_list_service", componentInfo.userListDomain);
            info.putString("xmpp_trumpet_node", componentInfo.trumpetNode);
        }

        if (info == null) {
            return;
        }
        ServiceConfigurator.configure(info);
    }

    /**
     * 获取对应等级的分佣
     * @param level 等级
     * @return 分佣数
     */
    public static int getRewardIncome(int level) {
        VCProto.MainInfoResponse serverInfo = MainInfoManager.getInstance().getCachedMainInfo();
        if (serverInfo != null && serverInfo.rewardSMSInfo != null) {
            // The first entry with a matching level wins; with levels 1 and 2 paying 10 and 25,
            // level 2 returns 25 and level 3 falls through to 0.
            for (VCProto.RewardSMSInfo info : serverInfo.rewardSMSInfo) {
                if (info.level == level) {
                    return info.income;
                }
            }
        }

        return 0;
    }

    /**
     * 合并nano
     */
    public final <R extends MessageNano> R mergeNano(R src, R target) {
        // Serializes target and merges those bytes into the fresh src, giving an independent copy.
        // If either is null, or parsing fails, target itself is returned, so a null field yields
        // null and a parse failure yields the live object.
        if (src != null && target != null) {
            byte[] targetData = MessageNano.toByteArray(target);
            try {
               return MessageNano.mergeFrom(src, targetData);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return target;
    }

    /** 添加账户信息Listener */
    public synchronized void addAccountInfoListener(AccountInfoListener listener) {
        // Null is ignored; adding the same listener twice keeps one entry.
        if (listener != null) {
            accountInfoListeners.add(listener);
        }
    }

    /** 添加用户信息Listener */
    public synchronized void addUserInfoListener(UserInfoListener listener) {
        if (listener != null) {
            userInfoListeners.add(listener);
        }
    }


    /**
     * 获取账号信息
     */
    public VCProto.AccountInfo getAccountInfo() {
        // Copy via mergeNano; null when no account info is stored.
        return mergeNano(new VCProto.AccountInfo(), accountInfo);
    }


    /** 添加MainInof Listener */
    public synchronized void addMainInfoListener(MainInfoListener listener) {
        if (listener != null) {
            mainInfoListeners.add(listener);
        }
    }

    /** 移除账户信息监听 */
    public synchronized void removeAccountInfoListener(AccountInfoListener listener) {
        // Removing a listener that was never registered does nothing.
        if (listener != null) {
            accountInfoListeners.remove(listener);
        }
    }


    public synchronized void addUserProfileListener(UserProfileListener listener) {
        if (listener != null) {
            userProfileListeners.add(listener);
        }
    }

    /** 移除用户信息监听 */
    public synchronized void removeUserInfoListener(UserInfoListener listener) {
        if (listener != null) {
            userInfoListeners.remove(listener);
        }
    }

    /**
     * Case-sensitive prefix check: "anchor_7" gives true, while "Anchor_7" and null give false.
     */
    public static boolean isAnchorJid(String jid) {
        return jid != null && jid.startsWith("anchor");
    }



    public synchronized void removeMainInfoListener(MainInfoListener listener) {
        if (listener != null) {
            mainInfoListeners.remove(listener);
        }
    }


    public synchronized void removeUserProfileListener(UserProfileListener listener) {
        if (listener != null) {
            userProfileListeners.remove(listener);
        }
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(VCProto.UserInfo userInfo) {
        // Same content check as setMainInfo: unchanged user info causes no cache write or
        // notification.
        if (MessageNano.messageNanoEquals(this.userInfo, userInfo)) {
            return;
        }

        // Kept to compare roles after the field is replaced.
        VCProto.UserInfo oldUserInfo = this.userInfo;
        this.userInfo = userInfo;
        CacheStore.getInstance().put("user_info_cache", (this.userInfo == null) ? new byte[0] : MessageNano.toByteArray(this.userInfo));

        notifyUserInfoListeners(userInfo);
        // Role listeners fire only when both old and new user info exist and the role differs, so
        // a first login from no user or clearing to null never counts as a role change; they run
        // after user info listeners.
        if (userInfo != null && oldUserInfo != null && userInfo.role != oldUserInfo.role) {
            notifyRoleChanged(userInfo.role);
        }
    }

}
