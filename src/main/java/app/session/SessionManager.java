/*
 * Keeps the signed-in user's session as one process-wide object: user info, the server's main info
 * response, account info and the loaded profile. Each save method skips content-equal values,
 * stores the new one (user and main info also go to the disk cache) and tells its listener set.
 * Readers get fresh serialized copies through the get...Copy methods. After sign-in,
 * notifySessionReady runs the ready callbacks, and the first one fetches main info. Each main info
 * result reposts the next fetch on the main-thread handler, so refreshing repeats. Balance checks
 * and coin changes read and rewrite the account info.
 */
package app.session;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.notify.NotifyManager;
import com.lorvavan.chat.protocol.nano.VCProto.AccountInfo;
import com.lorvavan.chat.protocol.nano.VCProto.BlockInfo;
import com.lorvavan.chat.protocol.nano.VCProto.CommonConfig;
import com.lorvavan.chat.protocol.nano.VCProto.ComponentInfo;
import com.lorvavan.chat.protocol.nano.VCProto.MainInfoResponse;
import com.lorvavan.chat.protocol.nano.VCProto.MaterialCategory;
import com.lorvavan.chat.protocol.nano.VCProto.RewardSMSInfo;
import com.lorvavan.chat.protocol.nano.VCProto.UserInfo;
import com.lorvavan.chat.protocol.nano.VCProto.UserLanguagePageConfig;
import com.lorvavan.chat.protocol.nano.VCProto.WorkInfo;
import com.lorvavan.chat.utility.DiskCache;
import com.lorvavan.chat.utility.LocaleSetter;
import com.lorvavan.chat.utility.ResultCallback;
import app.util.SensitiveInfoCache;

import prefs.AppPreferences;
import app.config.AppConstants;
import app.nearby.UserProfileCallback;
import util.FileUtils;
import co.chatsdk.core.session.NM;
import app.language.LanguageConfig;
import co.chatsdk.xmpp.ServiceConfigurator;
import app.attribution.AttributionTracker;
import co.chatsdk.core.events.EventTypeFilter;
import co.chatsdk.core.events.EventType;
import app.purchase.sku.PaymentChannelManager;
import app.material.MaterialDiffFunction;
import app.material.MaterialErrorConsumer;
import app.chat.util.MaterialManager;
import app.rx.empty.EmptyErrorConsumer;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionManager implements AppPreferences.ConfigListener {
    /**
     * Set only inside getInstance. It is volatile so that the double-checked lock there hands
     * other threads a fully built instance.
     */
    public static volatile SessionManager instance;
    public AccountInfo accountInfo;

    /**
     * The ready callback sets this and clearSession clears it. onConfigurationChange re-registers
     * the push token only while it is true.
     */
    public final AtomicBoolean loggedIn = new AtomicBoolean(false);
    /**
     * A LinkedHashSet keeps insertion order and drops duplicates, so notifySessionReady runs each
     * registered callback once, in the order added.
     */
    public final java.util.LinkedHashSet readyCallbacks = new java.util.LinkedHashSet();

    public final java.util.LinkedHashSet logoutListeners = new java.util.LinkedHashSet();
    public final java.util.LinkedHashSet userInfoListeners = new java.util.LinkedHashSet();
    public final java.util.LinkedHashSet accountInfoListeners = new java.util.LinkedHashSet();
    public final java.util.LinkedHashSet roleChangeListeners = new java.util.LinkedHashSet();
    public final java.util.LinkedHashSet mainInfoListeners = new java.util.LinkedHashSet();
    /**
     * notifyUserProfileListeners casts every entry to UserProfileListener, so any other object
     * here would throw ClassCastException there.
     */
    public final java.util.LinkedHashSet pendingListeners = new java.util.LinkedHashSet();
    public int counter = 0;

    public final AttributionTracker attributionTracker = new AttributionTracker();

    /**
     * handleMainInfoResult posts this task. It fetches with no callback, and that fetch's result
     * posts it again, which makes the refresh periodic.
     */
    public final Runnable refreshTask;
    public final SessionReadyListener readyCallback;

    public final NotifyManager notifyManager;

    public MainInfoResponse mainInfoResponse;
    public UserProfile userProfile;
    public UserInfo userInfo;
    public LanguageConfig userLanguageConfig;
    public final android.os.Handler handler;
    /**
     * Stays null until the first successful free-call response. hasCachedFlag reads null as false.
     */
    public Boolean cachedFlag;

    public SessionManager() {
        refreshTask = new Runnable() {
            @Override
            public final void run() {
                fetchMainInfo(null);
            }
        };
        readyCallback = new SessionReadyListener() {
            @Override
            public final void onSessionReady() {
                // Set first, so a push token that changes while the rest of this runs is
                // re-registered by onConfigurationChange.
                SessionManager.this.loggedIn.set(true);
                SessionManager.this.fetchMainInfo(
                    new ResultCallback() {
                        @Override
                        public final void onResult(Object object) {
                            MainInfoResponse mainInfoResponse = (MainInfoResponse) object;
                            // When the fetch fails, handleMainInfoResult passes the cached copy
                            // instead, so this saves the cached sensitive info, or null when
                            // nothing is cached.
                            SensitiveInfoCache.save(mainInfoResponse == null ? null : mainInfoResponse.sensitiveInfo);
                        }
                    }
                );
                SessionManager.registerFcmPushToken();
                SessionManager.this.loadUserProfile(null);
                // Requests the payment channel for the currency stored in preferences, whatever
                // value that key holds.
                PaymentChannelManager.getInstance().getPaymentChannel(AppPreferences.getInstance().getString("gp_currency"));
                AttributionTracker attributionTracker2 = SessionManager.this.attributionTracker;
                // Attribution parameters already stored means they are tracked at once; otherwise
                // attribution is requested.
                if (!TextUtils.isEmpty(AppPreferences.getInstance().getString("adjust_attribution_params"))) {
                    attributionTracker2.track("attribution");
                } else {
                    attributionTracker2.requestAttribution();
                }
            }
        };
        // Bound to the main looper, so each refresh starts on the main thread. App.instance must
        // be set before the first getInstance call, or this line throws NullPointerException.
        handler = new android.os.Handler(App.instance.getMainLooper());
        try {
            // A parse failure is logged and leaves main info null. An empty array, as
            // saveMainInfo(null) writes, parses to a message with every field at its default:
            // status 0, which getMainInfo treats as invalid and refetches.
            byte[] mainInfoBytes = DiskCache.getInstance().getBytes("main_info_cache");
            if (mainInfoBytes != null) {
                mainInfoResponse = MainInfoResponse.parseFrom(mainInfoBytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same restore for user info, but an empty array (a clear) leaves it null, and parse
        // failures are dropped without logging.
        try {
            byte[] userInfoBytes = DiskCache.getInstance().getBytes("user_info_cache");
            if (userInfoBytes != null && userInfoBytes.length > 0) {
                userInfo = UserInfo.parseFrom(userInfoBytes);
                ApiProvider.user = userInfo;
            }
        } catch (Exception ignored) {
        }
        // Makes onConfigurationChange hear every preference change from now on.
        AppPreferences.getInstance().addListener(this);
        readyCallbacks.add(readyCallback);

        io.reactivex.Observable source = NM.events().sourceOnMain();
        EventTypeFilter request = new EventTypeFilter(EventType.ReCharge);
        // Only ReCharge events pass the filter. Each one is delivered on the main thread and
        // refetches account info; stream errors go to StackTraceLogger.
        new io.reactivex.internal.operators.observable.ObservableFilter<>(source, request)
            .subscribe(new RechargeRefreshConsumer(this), new StackTraceLogger(), io.reactivex.internal.functions.Functions.EMPTY_ACTION);

        // Seeds account info from the cached main info so balance reads work before the first
        // fetch. No listener can be registered yet, so none is told.
        if (mainInfoResponse != null) {
            AccountInfo accountInfo = mainInfoResponse.accountInfo;
            if (accountInfo != null) {
                saveAccountInfo(accountInfo);
            }
        }
        notifyManager = new NotifyManager();
    }

    /**
     * Copies each service domain and node into a Bundle under its own key and passes the Bundle to
     * ServiceConfigurator.configure. A null component info builds no Bundle, and configure is not
     * called.
     */
    public static void applyComponentInfo(ComponentInfo componentInfo) {
        Bundle bundle;
        if (componentInfo == null) {
            bundle = null;
        } else {
            bundle = new Bundle();
            bundle.putString("xmpp_video_service", componentInfo.hubDomain);
            bundle.putString("xmpp_push_service", componentInfo.pushDomain);
            bundle.putString("xmpp_follow_service", componentInfo.followDomain);
            bundle.putString("xmpp_report_service", componentInfo.reportDomain);
            bundle.putString("xmpp_upload_service", componentInfo.uploadDomain);
            bundle.putString("xmpp_help_service", componentInfo.helpDomain);
            bundle.putString("xmpp_anchorlist_service", componentInfo.anchorlistDomain);
            bundle.putString("xmpp_anchorvideo_service", componentInfo.anchorvideoDomain);
            bundle.putString("xmpp_pubsub_service", componentInfo.centerPubsubDomain);
            bundle.putString("xmpp_pubsub_node", componentInfo.helpNode);
            bundle.putString("xmpp_gift_service", componentInfo.giftDomain);
            bundle.putString("xmpp_ejabberd_upload_service", componentInfo.uploadEjabberdFileDomain);
            bundle.putString("xmpp_pay_help_service", componentInfo.payHelpDomain);
            bundle.putString("xmpp_user_list_service", componentInfo.userListDomain);
            bundle.putString("xmpp_trumpet_node", componentInfo.trumpetNode);
        }
        if (bundle != null) {
            ServiceConfigurator.configure(bundle);
        }
    }

    /**
     * Only a response with status 1 is stored, with its account and service domains; otherwise the
     * stored values stay. Either way the next refresh is rescheduled and the callback gets the
     * response exactly as passed, even when it is null or invalid.
     */
    public static void handleMainInfoResult(SessionManager sessionManager, MainInfoResponse mainInfoResponse, ResultCallback resultCallback) {
        if (mainInfoResponse != null && mainInfoResponse.status == 1) {
            sessionManager.saveMainInfo(mainInfoResponse);
            sessionManager.saveAccountInfo(mainInfoResponse.accountInfo);
            applyComponentInfo(mainInfoResponse.componentInfo);
        }
        // Schedule the next refresh after the server ttl in minutes, 120 by default.
        android.os.Handler handler = sessionManager.handler;
        Runnable runnable = sessionManager.refreshTask;
        // Removing the pending task first keeps at most one refresh queued, however many fetches
        // finish.
        handler.removeCallbacks(runnable);
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // The ttl comes from the stored response, not the argument, so a failed fetch keeps the
        // last good ttl. Example: ttl 30 gives 1,800,000 ms. A ttl of 0 or less, or nothing
        // stored, gives 120 minutes, which is 7,200,000 ms.
        MainInfoResponse mainInfoResponse2 = sessionManager.mainInfoResponse;
        long j = 120L;
        if (mainInfoResponse2 != null) {
            long j2 = mainInfoResponse2.ttl;
            if (j2 > 0) {
                j = j2;
            }
        }
        handler.postDelayed(runnable, timeUnit.toMillis(j));
        if (resultCallback != null) {
            resultCallback.onResult(mainInfoResponse);
        }
    }

    // Merges the source into the given empty message; returns the source itself if it is null or merging fails.
    public static MessageNano mergeMessage(ParcelableMessageNano parcelableMessageNano, ParcelableMessageNano parcelableMessageNano2) {
        if (parcelableMessageNano2 != null) {
            try {
                // Copying through serialization yields a separate object, so edits to a copy, like
                // those in changeGems, reach the session only when saved. After an IOException the
                // source itself comes back, not a copy.
                byte[] bytes = MessageNano.toByteArray(parcelableMessageNano2);
                return MessageNano.mergeFrom(parcelableMessageNano, bytes);
            } catch (IOException e) {
                e.printStackTrace();
                return parcelableMessageNano2;
            }
        }
        return parcelableMessageNano2;
    }

    public static boolean hasStoryMsgTip() {
        MainInfoResponse mainInfoResponse = getInstance().mainInfoResponse;
        return mainInfoResponse != null && mainInfoResponse.enableStoryMSGTip;
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns "" when no user info is stored or its jid is null. loadUserProfile passes that value
     * on unchanged.
     */
    public static String getCurrentJid() {
        UserInfo userInfoCopy = getInstance().getUserInfoCopy();
        if (userInfoCopy == null) {
            return "";
        }
        String str = userInfoCopy.jid;
        return str == null ? "" : str;
    }

    /**
     * Returns the income of the first entry whose level equals i. Example: entries at levels 1 and
     * 2, with i = 2, return the level-2 income; with i = 3, or no main info, the result is 0.
     */
    public static int getRewardIncome(int i) {
        MainInfoResponse mainInfoCopy = getInstance().getMainInfoCopy();
        if (mainInfoCopy != null) {
            RewardSMSInfo[] rewardSMSInfoArr = mainInfoCopy.rewardSMSInfo;
            if (rewardSMSInfoArr != null) {
                for (RewardSMSInfo rewardSMSInfo : rewardSMSInfoArr) {
                    if (rewardSMSInfo.level == i) {
                        return rewardSMSInfo.income;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * A plain prefix test that is case-sensitive: "anchor42" gives true, while "Anchor42",
     * "user42" and null give false.
     */
    public static boolean isAnchorJid(String str) {
        return str != null && str.startsWith("anchor");
    }

    public static boolean isBlocked() {
        MainInfoResponse mainInfoCopy = getInstance().getMainInfoCopy();
        BlockInfo blockInfo = mainInfoCopy == null ? null : mainInfoCopy.blockInfo;
        return blockInfo != null && blockInfo.isBlocked;
    }

    public static boolean isSightEnabled() {
        return AppPreferences.getInstance().getBoolean("is_sight", true);
    }

    /**
     * Runs only when a push token is stored, and registers it with the app locale's string form.
     * Success and error are both ignored, so a failed registration is tried again only on the next
     * login or token change.
     */
    public static void registerFcmPushToken() {
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getString("fcm_push_token"))) {
            NM.push().enablePush(
                AppPreferences.getInstance().getString("fcm_push_token"),
                LocaleSetter.getInstance().getAppLocale().toString(),
                "com.example.app",
                40
            ).subscribe(
                new io.reactivex.functions.Action() {
                    @Override
                    public final void run() throws Exception {
                    }
                },
                new io.reactivex.functions.Consumer() {
                    @Override
                    public final void accept(Object obj) throws Exception {
                        Throwable th = (Throwable) obj;
                    }
                }
            );
        }
    }

    /**
     * Returns without ever calling the callback when no user info is stored. A caller waiting on
     * the callback then gets nothing, not null. Otherwise it asks for the signed-in user's own
     * jid.
     */
    public final void requestAccountInfo(ResultCallback accountInfoCallback) {
        if (userInfo == null) {
            return;
        }
        FileUtils.subscribe(
            ApiProvider.requestAccountService(
                RequestParams.create().put("targetJid", new String[]{userInfo.jid}).put("action", Integer.valueOf(AppConstants.ACCOUNT_ACTION))
            ),
            new AccountResponseConsumer(this, accountInfoCallback),
            new AccountErrorConsumer(accountInfoCallback)
        );
    }

    /**
     * The user is logged in to chat: each ready callback runs once per login (the session's own
     * refreshes first).
     */
    public final void notifySessionReady() {
        Object[] callbacks;
        synchronized (this) {
            callbacks = readyCallbacks.toArray();
        }
        for (Object callback : callbacks) {
            ((SessionReadyListener) callback).onSessionReady();
        }
    }

    /**
     * A response equal in content to the stored one returns at once: no preferences, cache write
     * or listeners. A null argument leaves preferences untouched but clears the cache, tells the
     * listeners null and sets the client IP to null.
     */
    public final void saveMainInfo(MainInfoResponse mainInfoResponse) {
        if (MessageNano.messageNanoEquals(this.mainInfoResponse, mainInfoResponse)) {
            return;
        }
        if (mainInfoResponse != null) {
            AppPreferences.getInstance().putBoolean("is_test_mode_new", mainInfoResponse.jilyTab);
            AppPreferences.getInstance().putBoolean("is_sight", mainInfoResponse.sight);
            AppPreferences.getInstance().putBoolean("is_show_vip_recommend", mainInfoResponse.isShowVipRecommend);
            // Minutes become milliseconds, and this putLong takes the value before the key.
            // Example: 15 minutes stores 900,000.
            AppPreferences.getInstance().putLong(TimeUnit.MINUTES.toMillis(mainInfoResponse.showVipIntervalTime), "vip_recommend_internal_time");
            AppPreferences.getInstance().putBoolean("is_vip_internal_time_enable", mainInfoResponse.isVipIntervalTimeEnable);
            CommonConfig commonConfig = mainInfoResponse.commonConfig;
            if (commonConfig != null) {
                AppPreferences.getInstance().putBoolean("is_show_tab_enabled", commonConfig.enableShowTab);
            }
            AppPreferences.getInstance().putBoolean("is_nearby_visible", mainInfoResponse.enableNearby);
        }
        MainInfoResponse mainInfoResponse2 = mainInfoResponse;
        this.mainInfoResponse = mainInfoResponse2;
        DiskCache cacheManager = DiskCache.getInstance();
        MainInfoResponse mainInfoResponse3 = this.mainInfoResponse;
        String str = "main_info_cache";
        // An empty array marks a cleared entry in the disk cache.
        cacheManager.putBytes(str, mainInfoResponse3 == null ? new byte[0] : MessageNano.toByteArray(mainInfoResponse3));
        synchronized (this) {
            try {
                // Listeners run under the session lock over the live set. An exception from one is
                // logged, and the listeners after it are not told.
                Iterator it = this.mainInfoListeners.iterator();
                while (it.hasNext()) {
                    MainInfoListener mainInfoListener = (MainInfoListener) it.next();
                    MainInfoResponse mainInfoResponse4 = mainInfoResponse;
                    mainInfoListener.onMainInfoChanged(mainInfoResponse4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        XMPPCallManager xmppCallManager = XMPPCallManager.shared();
        MainInfoResponse mainInfoResponse5 = this.mainInfoResponse;
        String str2 = mainInfoResponse5 == null ? null : mainInfoResponse5.clientIp;
        xmppCallManager.setClientIP(str2);
        // The report settings are written only when the response carries them; otherwise their
        // earlier values stay.
        if (mainInfoResponse != null && mainInfoResponse.autoReport != null) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            String str3 = mainInfoResponse.autoReport.enable ? "on" : "off";
            appPreferences.preferences.edit().putString("main_monitor_status", str3).apply();
            AppPreferences appPreferences2 = AppPreferences.getInstance();
            int i = mainInfoResponse.autoReport.interval;
            appPreferences2.preferences.edit().putInt("main_monitor_interval", i).apply();
            AppPreferences appPreferences3 = AppPreferences.getInstance();
            int i2 = mainInfoResponse.autoReport.quality;
            appPreferences3.preferences.edit().putInt("main_monitor_quality", i2).apply();
            AppPreferences appPreferences4 = AppPreferences.getInstance();
            int i3 = mainInfoResponse.autoReport.firstFrame;
            appPreferences4.preferences.edit().putInt("main_monitor_firstframe", i3).apply();
        }
    }

    public final void saveUserInfo(UserInfo userInfo) {
        // Equal content returns before anything is stored, cached or told.
        if (MessageNano.messageNanoEquals(this.userInfo, userInfo)) {
            return;
        }
        // Kept only for the role comparison in notifyRoleChange.
        UserInfo previousUserInfo = this.userInfo;
        this.userInfo = userInfo;
        // the API's requests are made for the stored user
        ApiProvider.user = userInfo;
        DiskCache cacheManager = DiskCache.getInstance();
        UserInfo userInfo2 = this.userInfo;
        String str = "user_info_cache";
        cacheManager.putBytes(str, userInfo2 == null ? new byte[0] : MessageNano.toByteArray(userInfo2));
        synchronized (this) {
            // told from a copy: a listener may add or drop listeners while it is told (a page that rebuilds)
            Iterator it = new java.util.ArrayList(this.userInfoListeners).iterator();
            while (it.hasNext()) {
                UserInfoListener userInfoListener = (UserInfoListener) it.next();
                userInfoListener.onUserInfoChanged(userInfo);
            }
        }
        // notifyRoleChange also needs a non-null previous user, so neither the first sign-in nor
        // sign-out tells role listeners.
        if (userInfo != null) {
            notifyRoleChange(previousUserInfo);
        }
    }

    public final boolean hasPaymentHistoryUrl() {
        MainInfoResponse mainInfoResponse = this.mainInfoResponse;
        if (mainInfoResponse != null && !TextUtils.isEmpty(mainInfoResponse.paymentHistoryUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Each save of null tells its listeners null, the user info ones first. Then the cached
     * payment channel is dropped and the logout listeners run under the lock.
     */
    public final void clearSession() {
        saveUserInfo(null);
        saveMainInfo(null);
        saveAccountInfo(null);
        PaymentChannelManager instance = PaymentChannelManager.getInstance();
        instance.cachedResponse = null;
        instance.cachedChannel = null;
        instance.cachedTime = 0;
        synchronized (this) {
            loggedIn.set(false);
            Iterator it = logoutListeners.iterator();
            while (it.hasNext()) {
                LogoutListener logoutListener = (LogoutListener) it.next();
                logoutListener.onLogout();
            }
        }
    }

    /**
     * The given object itself is stored, not a copy, so a caller that changes it afterwards
     * changes the session's value without any listener being told.
     */
    public final void saveAccountInfo(AccountInfo accountInfo2) {
        if (MessageNano.messageNanoEquals(this.accountInfo, accountInfo2)) {
            return;
        }
        this.accountInfo = accountInfo2;
        synchronized (this) {
            Iterator it = this.accountInfoListeners.iterator();
            while (it.hasNext()) {
                AccountInfoListener accountInfoListener = (AccountInfoListener) it.next();
                AccountInfo accountInfo3 = this.accountInfo;
                accountInfoListener.onChange(accountInfo3);
            }
        }
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread. Errors
     * are ignored, so the flag keeps its last value.
     */
    public final void loadFreeCallInfo() {
        ApiProvider.requestFreeCall()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    // While free call time is left the flag is set and call prices are hidden;
                    // the screens that show them refresh.
                    com.lorvavan.chat.protocol.nano.VCProto.FreeCallResponse freeCall =
                            (com.lorvavan.chat.protocol.nano.VCProto.FreeCallResponse) response;
                    if (freeCall != null && freeCall.status == 1) {
                        // Example: 0 free seconds sets false and 60 sets true. A response whose
                        // status is not 1 changes nothing and sends no broadcast.
                        cachedFlag = freeCall.userFreeCallTime > 0;
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(App.instance)
                                .sendBroadcast(new android.content.Intent("ACTION_FREE_CALL_CHANGED"));
                    }
                },
                error -> { },
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            );
    }

    public final synchronized void addAccountInfoListener(AccountInfoListener accountInfoListener) {
        if (accountInfoListener != null) {
            accountInfoListeners.add(accountInfoListener);
        }
    }

    public final synchronized void addMainInfoListener(MainInfoListener mainInfoListener) {
        if (mainInfoListener != null) {
            mainInfoListeners.add(mainInfoListener);
        }
    }

    /**
     * The copy is taken before the new result is saved, so the material diff compares the new
     * categories against the previous ones. On a network error the cached copy goes to
     * handleMainInfoResult, which reschedules and hands the callback that copy, or null when
     * nothing is cached.
     */
    public final void fetchMainInfo(final ResultCallback<MainInfoResponse> resultCallback) {
        FileUtils.subscribe(
            ApiProvider.requestMainInfo(),
            new io.reactivex.functions.Consumer() {
                @Override
                public final void accept(Object obj) throws Exception {
                    MainInfoResponse mainInfoResponse = (MainInfoResponse) obj;
                    MaterialManager materialManager = MaterialManager.getInstance();
                    SessionManager sessionManager = SessionManager.this;
                    MainInfoResponse mainInfoCopy = sessionManager.getMainInfoCopy();
                    try {
                        // Sync material categories only when both the new and the cached response are valid.
                        if ((mainInfoResponse == null ? 1 : mainInfoResponse.status == 1 ? 0 : 1) == 0
                            && (mainInfoCopy == null ? 1 : mainInfoCopy.status == 1 ? 0 : 1) == 0) {
                            MaterialCategory[] materialCategoryArr = mainInfoResponse.materialCategories;
                            MaterialCategory[] materialCategoryArr2 = mainInfoCopy.materialCategories;
                            // The category diff runs in its own subscription. An exception while
                            // building it is logged and does not stop handleMainInfoResult below.
                            FileUtils.subscribe(
                                new io.reactivex.internal.operators.observable.ObservableMap<>(
                                    io.reactivex.Observable.just(MaterialManager.getScheduler()),
                                    new MaterialDiffFunction(materialManager, materialCategoryArr, materialCategoryArr2)
                                ),
                                new MaterialErrorConsumer(),
                                new EmptyErrorConsumer()
                            );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handleMainInfoResult(sessionManager, mainInfoResponse, resultCallback);
                }
            },
            new EmptyErrorConsumer() {
                @Override
                public final void accept(Throwable th) throws Exception {
                    SessionManager sessionManager = SessionManager.this;
                    handleMainInfoResult(sessionManager, sessionManager.getMainInfoCopy(), resultCallback);
                }
            }
        );
    }

    /**
     * The argument is the previous user info. this.userInfo must be non-null here, and
     * saveUserInfo checks that before calling.
     */
    public final void notifyRoleChange(UserInfo userInfo2) {
        if (userInfo2 != null && userInfo2.role != this.userInfo.role) {
            synchronized (this) {
                Iterator it = this.roleChangeListeners.iterator();
                while (it.hasNext()) {
                    RoleChangeListener roleChangeListener = (RoleChangeListener) it.next();
                    roleChangeListener.onRoleChange();
                }
            }
        }
    }

    public final AccountInfo getAccountInfoCopy() {
        return (AccountInfo) mergeMessage(new AccountInfo(), this.accountInfo);
    }

    /**
     * Returns the same instance on every call and updates it in place. A response without page
     * config keeps the earlier match and show values, and one without common config keeps enabled
     * too.
     */
    public final LanguageConfig getUserLanguageConfig() {
        if (userLanguageConfig == null) {
            userLanguageConfig = new LanguageConfig();
        }
        MainInfoResponse mainInfoResponse = this.mainInfoResponse;
        if (mainInfoResponse != null) {
            CommonConfig commonConfig = mainInfoResponse.commonConfig;
            if (commonConfig != null) {
                UserLanguagePageConfig userLanguagePageConfig = commonConfig.ulpconfig;
                if (userLanguagePageConfig != null) {
                    LanguageConfig userLanguageConfig2 = this.userLanguageConfig;
                    userLanguageConfig2.match = userLanguagePageConfig.match;
                    userLanguageConfig2.show = userLanguagePageConfig.show;
                }
                userLanguageConfig.enabled = commonConfig.enableUpdateUserLanguage;
            }
        }
        return userLanguageConfig;
    }

    public final MainInfoResponse getMainInfoCopy() {
        return (MainInfoResponse) mergeMessage(new MainInfoResponse(), this.mainInfoResponse);
    }

    /**
     * A cached response with status 1 is handed over synchronously, and the callback must then be
     * non-null. Otherwise the callback runs after a fetch, whether it succeeds or fails.
     */
    public final void getMainInfo(ResultCallback<MainInfoResponse> resultCallback) {
        MainInfoResponse mainInfoCopy = getMainInfoCopy();
        if (mainInfoCopy != null && mainInfoCopy.status == 1) {
            resultCallback.onResult(mainInfoCopy);
        } else {
            fetchMainInfo(resultCallback);
        }
    }

    /**
     * Returns "" when there is no main info or work info.
     */
    public final String getManagerJid() {
        MainInfoResponse mainInfoResponse = this.mainInfoResponse;
        if (mainInfoResponse != null) {
            WorkInfo workInfo = mainInfoResponse.workInfo;
            if (workInfo != null) {
                return workInfo.managerJid;
            }
        }
        return "";
    }

    @Override
    public final void onConfigurationChange(AppPreferences.ConfigEvent<?> configEvent) {
        // The fcm_push_token key is the only key acted on. Before login the ready callback
        // registers the token instead.
        if (configEvent.key.equals("fcm_push_token")) {
            if (loggedIn.get()) {
                registerFcmPushToken();
            }
        }
    }

    public final int getFreeMsgs() {
        MainInfoResponse mainInfoCopy = getMainInfoCopy();
        return mainInfoCopy != null ? mainInfoCopy.freeMsgs : 0;
    }

    public final UserInfo getUserInfoCopy() {
        return (UserInfo) mergeMessage(new UserInfo(), this.userInfo);
    }

    public final boolean hasCachedFlag() {
        Boolean bool = this.cachedFlag;
        return bool != null && bool;
    }

    /** Tells each profile listener (the set pendingListeners) of a newly loaded profile. */
    public final void notifyUserProfileListeners(UserProfile profile) {
        Object[] listeners;
        synchronized (this) {
            listeners = pendingListeners.toArray();
        }
        // The calls run outside the lock on a snapshot, so a listener may add or remove listeners
        // without disturbing this loop.
        for (Object listener : listeners) {
            ((UserProfileListener) listener).onChange(profile);
        }
    }

    /**
     * Both consumers share the callback: success stores and announces the profile, and failure
     * returns the previous one.
     */
    public final void loadUserProfile(UserProfileCallback userProfileCallback) {
        String currentJid = getCurrentJid();
        io.reactivex.Observable observable = io.reactivex.Observable.just(currentJid);
        JidProfileMapper jidProfileMapper = new JidProfileMapper();
        FileUtils.subscribe(
            new io.reactivex.internal.operators.observable.ObservableMap<>(observable, jidProfileMapper),
            new ProfileLoadConsumer(this, userProfileCallback),
            new ErrorCallbackConsumer(this, userProfileCallback)
        );
    }

    public final synchronized void removeAccountInfoListener(AccountInfoListener accountInfoListener) {
        if (accountInfoListener != null) {
            accountInfoListeners.remove(accountInfoListener);
        }
    }

    public final synchronized void removeMainInfoListener(MainInfoListener mainInfoListener) {
        if (mainInfoListener != null) {
            mainInfoListeners.remove(mainInfoListener);
        }
    }

    public final synchronized void removeUserInfoListener(UserInfoListener userInfoListener) {
        if (userInfoListener != null) {
            userInfoListeners.remove(userInfoListener);
        }
    }

    // ---- The members the callers of the second copy of this manager (MainInfoManager) and of
    // its other names use. Account figures come from BalanceManager.

    /** How often the chat screen has asked to turn notifications on, and whether it did. */
    public static final class NotifyState {
        public int sendCount;
        public boolean requested;
    }

    public final NotifyState notifyState = new NotifyState();

    public final synchronized void addUserInfoListener(UserInfoListener userInfoListener) {
        if (userInfoListener != null) {
            userInfoListeners.add(userInfoListener);
        }
    }

    public final synchronized void addAccountListener(AccountInfoListener accountInfoListener) {
        addAccountInfoListener(accountInfoListener);
    }

    public final synchronized void removeAccountListener(AccountInfoListener accountInfoListener) {
        removeAccountInfoListener(accountInfoListener);
    }

    /** Registers the listener for each kind of change it listens to. */
    public final synchronized void addListener(Object listener) {
        // These are separate ifs, not else-if, so one object implementing several interfaces joins
        // each matching set. Adding it twice changes nothing.
        if (listener instanceof AccountInfoListener) {
            accountInfoListeners.add(listener);
        }
        if (listener instanceof MainInfoListener) {
            mainInfoListeners.add(listener);
        }
        if (listener instanceof UserInfoListener) {
            userInfoListeners.add(listener);
        }
        if (listener instanceof LogoutListener) {
            logoutListeners.add(listener);
        }
    }

    /**
     * Removes the listener from all four sets. Removing something absent is a no-op, so no type
     * check is needed.
     */
    public final synchronized void removeListener(Object listener) {
        accountInfoListeners.remove(listener);
        mainInfoListeners.remove(listener);
        userInfoListeners.remove(listener);
        logoutListeners.remove(listener);
    }

    public final AccountInfo getAccountInfo() {
        return getAccountInfoCopy();
    }

    public final UserInfo getUserInfo() {
        return getUserInfoCopy();
    }

    public final MainInfoResponse getMainInfo() {
        return getMainInfoCopy();
    }

    public final MainInfoResponse getCachedMainInfo() {
        return getMainInfoCopy();
    }

    public final com.lorvavan.chat.protocol.nano.VCProto.UserAccount getUserAccount() {
        return BalanceManager.getUserAccount();
    }

    /** Refetches account info; the callback, if any, gets it (null on failure). */
    public final void fetchAccountInfo(ResultCallback<AccountInfo> callback) {
        requestAccountInfo(callback);
    }

    public final void refreshAccount(ResultCallback<AccountInfo> callback) {
        requestAccountInfo(callback);
    }

    public final void updateAccountInfo(AccountInfo accountInfo) {
        saveAccountInfo(accountInfo);
    }

    /** Clears the session after a failed sign-in. */
    public final void reset() {
        clearSession();
    }

    /** True once the session is ready (signed in), until it is cleared. */
    public final boolean isActive() {
        return loggedIn.get();
    }

    public final long getCoins() {
        return BalanceManager.getGemsBalance();
    }

    /**
     * Returns 0 when the account or its user account is null.
     */
    public static long getCoins(AccountInfo accountInfo) {
        return accountInfo == null ? 0L : getCoinsOf(accountInfo.userAccount);
    }

    public static long getCoinsOf(com.lorvavan.chat.protocol.nano.VCProto.UserAccount userAccount) {
        return userAccount == null ? 0L : userAccount.gemsBalance;
    }

    /** The coin balance the event logs report as the user's value. */
    public final long getUserValue() {
        return getCoins();
    }

    /**
     * Reads the balance of the singleton session through BalanceManager. Example: a balance of 100
     * affords a price of 100, not 101.
     */
    public final boolean canAfford(int price) {
        return BalanceManager.canAfford(price);
    }

    public final boolean hasEnoughGems(long price) {
        return getCoins() >= price;
    }

    /**
     * Takes a price off the stored balance at once, before the server's account info confirms it;
     * the balance listeners hear of it.
     */
    public final synchronized void spend(long price) {
        changeGems(-price);
    }

    /** Gives back coins spent on something that failed. */
    public final synchronized void refundGems(long amount) {
        changeGems(amount);
    }

    /**
     * Works on a copy and saves it, so balance listeners hear of the change. Example: 100 minus 30
     * is 70, and 100 minus 150 clamps to 0. With no account or user account it does nothing.
     */
    final void changeGems(long delta) {
        AccountInfo copy = getAccountInfoCopy();
        if (copy == null || copy.userAccount == null) {
            return;
        }
        copy.userAccount.gemsBalance = Math.max(0L, copy.userAccount.gemsBalance + delta);
        saveAccountInfo(copy);
    }

    public final boolean isVip() {
        return BalanceManager.isVip();
    }

    public static boolean isVipUser() {
        return getInstance().isVip();
    }

    /** True once the user has paid for anything. */
    public final boolean isPaidUser() {
        // Reads the account's paid flag; it is false when no account is stored.
        com.lorvavan.chat.protocol.nano.VCProto.UserAccount account = BalanceManager.getUserAccount();
        return account != null && account.paid;
    }

    /** The recharge offer shows to users who have paid before. */
    public final boolean isRechargeEnabled() {
        return isPaidUser();
    }

    /** A VIP's subscriptions are stored as they are, without verifying them again. */
    public final boolean shouldSkipSubsVerify() {
        return isVip();
    }

    public final int getInviteCount() {
        return BalanceManager.getInviteVideoCounts();
    }

    /** The free messages left on the account (what a free send takes one of). */
    public final int getFreeMessages() {
        return BalanceManager.getFreeMsgsBalance();
    }

    /** True when main info lists reward-message levels for this user. */
    public final boolean hasRewardSms() {
        MainInfoResponse mainInfoCopy = getMainInfoCopy();
        return mainInfoCopy != null && mainInfoCopy.rewardSMSInfo != null && mainInfoCopy.rewardSMSInfo.length > 0;
    }

    public final boolean isCallbackEnabled() {
        MainInfoResponse mainInfoCopy = getMainInfoCopy();
        return mainInfoCopy != null && mainInfoCopy.enableCallback;
    }
}
