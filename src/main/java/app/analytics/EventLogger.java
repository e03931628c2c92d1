/*
 * Builds and sends the app's analytics events. Nearly every method starts from a map of common
 * fields (channel, version name and code, paid flag), adds its own keys, and passes the map to the
 * AnalyticsManager singleton, mostly through sendEvent. Install-attribution data arrives as a
 * loose map. It is turned into af_-prefixed text values, stored as ad channel details in
 * AppPreferences, and forwarded to every registered AnalyticsTracker. Revenue logging is gated by
 * server settings read from SessionManager and by one shared preference flag, which lets a
 * once-only mode report just the first purchase on the device. The later methods are aliases that
 * take other names or argument orders and forward to the earlier ones, and the class's state lives
 * in AppPreferences, the session singleton and the public attributionKeys set.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import co.chatsdk.xmpp.webrtc.xmpp.Call;

import com.google.gson.JsonArray;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.chat.model.UnlockMessageModel;
import app.analytics2.AnalyticsTracker;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.billing.result.BillingResult;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.session.SessionManager;
import app.session.SessionManager;

import co.chatsdk.core.types.AnchorState;

import app.chat.util.ChatUtils;
import prefs.AppPreferences;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.ResultCallback;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import app.billing.IabVerifier;
import params.EventParams;
import java.util.concurrent.ConcurrentHashMap;
import app.session.BalanceManager;

/**
 * 负责记录统计数据
 * 内部调用{@link AnalyticsManager}进行记录。
 */
public class EventLogger {

    /**
     * Attribution keys that logAppsFlyerAttribution forwards to trackers. They are stored already
     * prefixed, so lookups must use prefixAfKey output; "af_status" already has the prefix and is
     * kept as is, not doubled. The set is public and mutable and is built through an anonymous
     * HashSet subclass, so any code that adds to it changes what every later attribution call
     * forwards.
     */
    public static Set<String> attributionKeys = new HashSet<String>() {{
        add(prefixAfKey("campaign_id"));
        add(prefixAfKey("agency"));
        add(prefixAfKey("adgroup"));
        add(prefixAfKey("adset_id"));
        add(prefixAfKey("adgroup_id"));
        add(prefixAfKey("install_time"));

        add(prefixAfKey("asset"));
        add(prefixAfKey("media_source"));
        add(prefixAfKey("campaign"));

        add(prefixAfKey("af_status"));
    }};

    /**
     * The work runs on a fresh single-thread executor, so callers return at once and the tracker
     * receives these events from a background thread. Two independent checks follow: a
     * build-config report throttled to once every four hours, and a first-open event sent once.
     */
    public static void onAppStart(Context context) {
        Executors.newSingleThreadExecutor().execute(() -> {
            long latestReportBuildConfigTime = AppPreferences.getInstance().getLong("latest_report_build_config_time");
            long now = System.currentTimeMillis();
            // Math.abs keeps the interval positive even when the stored time lies after now, for
            // example after the device clock moved back. A stored time 10 hours ahead gives an
            // interval of 10 hours, which is above 4 and triggers a report.
            long interval = Math.abs(now - latestReportBuildConfigTime);
            // Runs on every start, before getUserDimen is read below, whether or not the report is
            // due.
            DimenUtils.prepare();
            if (interval > TimeUnit.HOURS.toMillis(4L)) {
                for (AnalyticsTracker tracker : getTracker().dispatcher.registry.trackers) {
                }
                // newParams already holds channel and version fields, and the puts below write the
                // same values again. These literals and those in addCommonParams must therefore be
                // changed together.
                Map<String, Object> params = EventLogger.newParams();
                params.put("channel", "B1");
                params.put("flavor", "ParaU");
                params.put("version_code", 24);
                params.put("version_name", "1.0.4159");
                params.put("user_dimen", DimenUtils.getUserDimen(context));
                getTracker().logEvent("report_build_config", params);
                for (AnalyticsTracker tracker : getTracker().dispatcher.registry.trackers) {
                }
                // The timestamp is saved only after the event has been handed to the tracker. If
                // the process dies in between, the report is sent again on the next start rather
                // than skipped.
                AppPreferences.getInstance().putLong("latest_report_build_config_time", now);
            }
            /**是否是首次登陆app及其相关事件*/
            boolean firstLoginApp = AppPreferences.getInstance().getBoolean("first_login_app");
            int homeCreateTimes = AppPreferences.getInstance().getInt("home_create_times");
            // Both conditions must hold: the flag is set and home_create_times is still 0.
            // Clearing the flag first means a later start fails this check even if the counter
            // stays 0, so the event is sent at most once while the flag stays false.
            if (firstLoginApp && homeCreateTimes == 0) {
                AppPreferences.getInstance().putBoolean("first_login_app", false);
                getTracker().logEvent("event_first_open_app", newParams());
            }
        });
    }

    /**
     * Every send in this class goes through this accessor, which resolves the AnalyticsManager
     * singleton for App.instance on each call. App.instance must therefore be set before any
     * logging happens.
     */
    public static AnalyticsManager getTracker() {
        return AnalyticsManager.getInstance(App.instance);
    }

    /**
     * Sends only the common fields. It has the same effect as logEvent(String) further down, which
     * uses createBaseParams.
     */
    public static void logSimpleEvent(String event) {
        getTracker().logEvent(event, newParams());
    }

    /**
     * The source is stored as given; a null source becomes a null value under the key rather than
     * being left out.
     */
    public static void logEventWithSource(String event, String source) {
        Map<String, Object> params = newParams();
        params.put("source", source);
        sendEvent(event, params);
    }

    /**
     * Shares the event name with logSignInFailure; only the result text ("Success") and the
     * missing reason key tell the two apart.
     */
    public static void logSignInSuccess(String channelName) {
        Map<String, Object> params = newParams();
        params.put("channel", channelName);
        params.put("result", "Success");
        sendEvent("event_signin_result", params);
    }

    public static void logSignInFailure(String channelName, String reason) {
        Map<String, Object> params = newParams();
        params.put("channel", channelName);
        params.put("reason", reason);
        params.put("result", "Failure");
        sendEvent("event_signin_result", params);
    }

    /**
     * The single funnel for most methods here; a few call getTracker().logEvent directly, which
     * has the same effect. The params map is handed on as given, with no copy taken here, so
     * callers should not reuse it for another event.
     */
    public static void sendEvent(String eventName, Map<String, Object> params) {
        getTracker().logEvent(eventName, params);
    }

    public static void logPayHelpClick(String sku, String source) {
        Map<String, Object> params = newParams();
        params.put("uid", sku);
        params.put("source", source);
        sendEvent("event_pay_help_click", params);
    }

    /**
     * Stores the ad network, campaign and ad group in AppPreferences. String.valueOf turns a
     * missing key into the text "null", so every value is checked with isEmptyOrNull rather than a
     * null test. A null or empty conversionData is ignored.
     */
    public static void recordAdAttribution(Map<String, Object> conversionData) {
        if (conversionData != null && conversionData.size() > 0) {
            String adChannelPartnerNetWork = String.valueOf(conversionData.get("network"));
            // network 为空时改用 media_source；仍为空且 af_status 为 Organic 时记为 Organic
            if (isEmptyOrNull(adChannelPartnerNetWork)) {
                // Example: network absent ("null"), media_source absent ("null"), af_status
                // "organic". The name becomes "Organic", since the status match ignores case.
                adChannelPartnerNetWork = String.valueOf(conversionData.get("media_source"));
                String afStatus = String.valueOf(conversionData.get("af_status"));
                if (isEmptyOrNull(adChannelPartnerNetWork) && "Organic".equalsIgnoreCase(afStatus)) {
                    adChannelPartnerNetWork = "Organic";
                }
            }
            // Rules for the stored network. The first value is always kept. A stored Organic is
            // replaced by any non-Organic source. A stored non-Organic value is replaced by a
            // different non-Organic value but never by Organic. So stored "A" with new "Organic"
            // stays "A", and stored "A" with new "B" becomes "B".
            if (!isEmptyOrNull(adChannelPartnerNetWork)) {
                String configValue = AppPreferences.getInstance().getString("ad_channel_net_work");
                if (isEmptyOrNull(configValue)) {
                    AppPreferences.getInstance().putString("ad_channel_net_work", adChannelPartnerNetWork);
                } else if ("Organic".equalsIgnoreCase(configValue) && !"Organic".equalsIgnoreCase(adChannelPartnerNetWork)) {// 之前是来源是Organic，后来来源为非organic，使用潜在的非organic
                    AppPreferences.getInstance().putString("ad_channel_net_work", adChannelPartnerNetWork);
                } else if (!"Organic".equalsIgnoreCase(adChannelPartnerNetWork) && !adChannelPartnerNetWork.equalsIgnoreCase(configValue)) {// 媒介来源发生了变化
                    AppPreferences.getInstance().putString("ad_channel_net_work", adChannelPartnerNetWork);
                }
            }

            // Campaign and ad group overwrite any earlier value whenever present; the Organic rule
            // above does not apply to them.
            String adChannelCampaign = String.valueOf(conversionData.get("campaign"));
            if (!isEmptyOrNull(adChannelCampaign)) {
                AppPreferences.getInstance().putString("ad_channel_campaign", adChannelCampaign);
            }
            String adGroup = String.valueOf(conversionData.get("adgroup"));
            if (!isEmptyOrNull(adGroup)) {
                AppPreferences.getInstance().putString("ad_channel_ad_group", adGroup);
            }
        }
    }

    /**
     * Mutates the given map in place, so later puts of the same keys by callers win. is_paid is
     * stored as the text "true" or "false" and is read from the session on each call, so it
     * reflects the paid state at the moment the event is built.
     */
    public static void addCommonParams(Map<String, Object> params) {
        params.put("channel", "B1");
        params.put("version_name", "1.0.4159");
        params.put("version_code", 24);
        params.put("is_paid", String.valueOf(SessionManager.getInstance().isPaidUser()));
    }

    /**
     * Returns a fresh map per event, so callers may add keys freely. Its content is identical to
     * createBaseParams.
     */
    public static EventParams<String, Object> newParams() {
        EventParams<String, Object> params = new EventParams<>();
        addCommonParams(params);
        return params;
    }

    public static void logBeautyChange(String settingCate, int settingValue) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("setting_cate", settingCate);
        params.put("setting_value", String.valueOf(settingValue));
        sendEvent("event_beauty_change", params);
    }

    /**
     * Same keys and order as logEventWithSourceAndTarget further down; either can be used for
     * events that carry only source and target_jid.
     */
    public static void logTargetJidEvent(String event, String targetJid, String source) {
        Map<String, Object> params = newParams();
        params.put("source", source);
        params.put("target_jid", targetJid);
        sendEvent(event, params);
    }

    /**
     * Treats the literal "null", in any case, as empty. This covers values produced by
     * String.valueOf on a missing map entry.
     */
    public static boolean isEmptyOrNull(String str) {
        return TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str);
    }

    /**
     * Null becomes "unknown"; any other state is the enum's toString. anchorStatusString further
     * down does the same.
     */
    public static String anchorStatusToString(AnchorState anchorState) {
        return anchorState == null ? "unknown" : String.valueOf(anchorState);
    }

    public static void logAnchorEvent(String event, String anchorJid) {
        Map<String, Object> params = newParams();
        params.put("anchor_jid", anchorJid);
        sendEvent(event, params);
    }

    /**
     * anchorState is taken as text already. Callers holding an AnchorState can pass it through
     * anchorStatusToString to get "unknown" for null.
     */
    public static void logMatchingSuccessShow(String anchorJid, String anchorState) {
        Map<String, Object> params = newParams();
        params.put("anchor_jid", anchorJid);
        params.put("anchor_state", anchorState);
        sendEvent("event_matching_success_show", params);
    }

    /**
     * Null and empty keys pass through unchanged, and keys already starting with "af_" are not
     * prefixed twice. For example, "campaign" becomes "af_campaign" and "af_status" stays
     * "af_status".
     */
    public static String prefixAfKey(String key) {
        if (TextUtils.isEmpty(key) || key.startsWith("af_")) {
            return key;
        } else {
            return "af_" + key;
        }
    }

    /**
     * The result text is a capitalised "Success" or "Failure". Other methods here use
     * "success"/"failed" or "true"/"false", so each event keeps its own vocabulary.
     */
    public static void logResult(String event, boolean result) {
        Map<String, Object> params = newParams();
        params.put("result", result ? "Success" : "Failure");
        sendEvent(event, params);
    }

    /**
     * The result here is "true" or "false", not Success or Failure.
     */
    public static void logHomePagePermission(boolean permissionStatus) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        params.put("result", String.valueOf(permissionStatus));
        sendEvent("event_home_page_permission_result", params);
    }

    public static void logVideoBlurStatus(String targetJid, boolean blurStatus) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("star_jid", targetJid);
        params.put("blur_status", String.valueOf(blurStatus));
        sendEvent("event_video_blur_status", params);
    }

    /**
     * The status argument is sent under the key type.
     */
    public static void logPrivateVideoUnlock(String targetJid, String source, String status) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("star_jid", targetJid);
        params.put("source", source);
        params.put("type", status);
        sendEvent("event_unlock_private_video_paid", params);
    }

    /**
     * purchaseInfo must be non-null because its fields are read directly. response may be null,
     * which gives an empty owner_type and a desc of "null_response".
     */
    public static void logBillingVerify(
            Purchase purchaseInfo,
            VCProto.IABVerifyResponse response,
            String source, String price, String currency,
            String entrance,
            String targetJid, String storyId, String step, String sourceType) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("result",
                ChatUtils.isVerifySuccess(response) ?
                        "Success" : "Failure");
        // Owner type mapping: 1 gives current_user, 2 gives not_current_user, 3 gives no_master,
        // and any other value gives "unknown_owner_type:N" (7 gives "unknown_owner_type:7").
        // Locale.US keeps the digits ASCII whatever the device locale is.
        params.put("owner_type", response == null ? "" :
                (response.ownerType == 1 ?
                        "current_user" :
                        (response.ownerType == 2 ?
                                "not_current_user" : (response.ownerType == 3 ?
                                "no_master"
                                :
                                String.format(Locale.US, "unknown_owner_type:%d", response.ownerType))
                        )
                )
        );
        params.put("desc", response == null ? "null_response" : String.format(Locale.US, "status:%d", response.status));
        params.put("sku", purchaseInfo.getSku());
        params.put("token", purchaseInfo.getPurchaseToken());
        params.put("orderId", purchaseInfo.getOrderId());
        params.put("purchase_time", String.valueOf(purchaseInfo.getPurchaseTime()));
        params.put("source", source);
        // Coins go in as returned by getCoins, not converted to text, unlike most values in this
        // event.
        params.put("my_coins", SessionManager.getInstance().getCoins());
        params.put("price", price);
        params.put("currency", currency);
        params.put("root", entrance);
        params.put("target_jid", targetJid);
        params.put("story_id", storyId);
        params.put("step", step);
        params.put("source_type", sourceType);
        sendEvent("event_billing_verify", params);
    }

    /**
     * Success requires both a result and a code of 0. A null result or null data gives an empty
     * token rather than a missing key.
     */
    public static void logBillingConsume(BillingResult<String> billingResult, String source, String targetJid, String sourceType) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("result", billingResult != null && billingResult.code == 0 ? "Success" : "Failure");
        Object token;
        // The assignment inside the condition reads data once and keeps it as the token when it is
        // non-null.
        if (billingResult == null || (token = billingResult.data) == null) {
            token = "";
        }
        params.put("token", token);
        params.put("source", source);
        params.put("target_jid", targetJid);
        params.put("source_type", sourceType);
        sendEvent("event_billing_consume", params);
    }

    public static void logFalseStoryReply(String anchorJid, String finalJid4Story, int step, String replyType) {
        Map<String, Object> params = newParams();
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", anchorJid);
        params.put("story_id", finalJid4Story);
        params.put("step", String.valueOf(step));
        // Without a loaded user profile the country is the text "null", not an absent key.
        params.put("country", SessionManager.getInstance().userProfile != null ? SessionManager.getInstance().userProfile.getCountryCode() : "null");
        params.put("reply_type", replyType);
        sendEvent("event_false_story_reply", params);
    }

    /**
     * Like createAccountParams, but coins come from SessionManager.getCoinsOf instead of the raw
     * gemsBalance field. The coin and VIP keys are absent when no account info or user account is
     * available.
     */
    public static Map<String, Object> newUserInfoParams() {
        Map<String, Object> params = EventLogger.newParams();
        params.put("target_jid", SessionManager.getCurrentJid());
        VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfoCopy();
        if (accountInfo != null && accountInfo.userAccount != null) {
            params.put("my_coins", SessionManager.getCoinsOf(accountInfo.userAccount));
            params.put("is_vip", accountInfo.userAccount.isVip ? "yes" : "no");
        }
        return params;
    }

    /**
     * Argument mapping: type is stored as result, result as reason, and countryCode as country.
     */
    public static void logBindingResult(String type, String result, String phoneNumber, String countryCode) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        params.put("result", type);
        params.put("reason", result);
        params.put("country", countryCode);
        params.put("phone_number", phoneNumber);
        sendEvent("event_binging_result", params);
    }

    /**
     * bundle must be non-null. bundleToParams accepts null, but the three getString calls below do
     * not, and missing entries are stored as null values.
     */
    public static void logPaymentIntentLaunch(Bundle bundle) {
        Map<String, Object> map = EventLogger.newParams();
        Map<String, String> extraMap = bundleToParams(bundle);
        map.putAll(extraMap);
        map.put("launch_type", bundle.getString("launch_type"));
        map.put("url_type", bundle.getString("url_type"));
        map.put("auto_launch", bundle.getString("auto_launch"));
        sendEvent("event_payment_intent_launch", map);
    }
    /**
     * Gated on the server's logOtherPurchase switch, not on logPurchaseType being non-zero, so
     * with type 0 it still reports every purchase. The once-only flag is the same preference key
     * used by the other purchase loggers below, so when type is 1 a report from any of them
     * suppresses the rest.
     */
    public static void logOtherPurchase(double price, String currencyCode, Map<String, Object> params) {
        VCProto.MainInfoResponse serverSettings = SessionManager.getInstance().getMainInfoCopy();
        if (!(serverSettings != null && serverSettings.logOtherPurchase)) {
            return;
        }
        if (isPurchaseBlacklisted(params, serverSettings)) {
            return;
        }
        // Type 1 means report once per device; every other type reports on each call.
        if (serverSettings.logPurchaseType == 1) {
            if (AppPreferences.getInstance().getBoolean("has_record_facebook_billing")) {
                return;
            }
        }
        // The flag is set before the send, so it is recorded even if the tracker call then fails.
        AppPreferences.getInstance().putBoolean("has_record_facebook_billing", true);
        getTracker().logPurchase(price, currencyCode, params);
    }

    /**
     * Bundle fields are merged first and the sku argument is put after them, so it replaces any
     * sku the bundle held.
     */
    public static void logPaymentChooseAppPage(Bundle bundle, String sku) {
        Map<String, Object> map = EventLogger.newParams();
        Map<String, String> extraMap = bundleToParams(bundle);
        map.putAll(extraMap);
        map.put("sku", sku);
        sendEvent("event_payment_choose_app_page_show", map);
    }

    public static void logPaymentNotInstalled(Bundle bundle, String sku) {
        Map<String, Object> map = EventLogger.newParams();
        Map<String, String> bundleMap = bundleToParams(bundle);
        map.putAll(bundleMap);
        map.put("sku", sku);
        sendEvent("event_payment_not_installed_app", map);
    }

    /**
     * Argument mapping: type is stored as result, and the fourth argument, named orderId, under
     * error_detail.
     */
    public static void logPaymentCreateOrder(String type, Bundle bundle, String reason, String orderId) {
        Map<String, Object> map = EventLogger.newParams();
        Map<String, String> bundleMap = bundleToParams(bundle);
        map.putAll(bundleMap);
        map.put("result", type);
        map.put("reason", reason);
        map.put("error_detail", orderId);
        sendEvent("event_payment_create_order_result", map);
    }

    /**
     * The boolean argument is sent as auto_launch in the text form "true" or "false".
     */
    public static void logPaymentBrowserLaunch(Bundle bundle, String sku, String from, boolean paidPageTitlePrefix) {
        Map<String, Object> map = EventLogger.newParams();
        Map<String, String> bundleMap = bundleToParams(bundle);
        map.putAll(bundleMap);
        map.put("sku", sku);
        map.put("from", from);
        map.put("auto_launch", String.valueOf(paidPageTitlePrefix));
        sendEvent("event_payment_browser_launch", map);
    }

    /**
     * payment_channel is added only when a response exists. Each channel becomes "type_name", so
     * type 3 with name "card" gives ["3_card"]. Any throwable while building leaves the value as
     * an empty string rather than failing the event.
     */
    public static void logPaymentChannelLoad(String type, String reason, VCProto.PaymentChannelsV2Response response) {
        Map<String, Object> map = EventLogger.newParams();
        map.put("result", type);
        map.put("reason", reason);
        if (response != null) {
            String paymentChannelInfo = "";
            try {
                JsonArray array = new JsonArray();
                for (VCProto.PaymentChannel channel : response.channels) {
                    array.add(channel.channelType + "_" + channel.channelName);
                }
                paymentChannelInfo = array.toString();
            } catch (Throwable ignore) {

            }
            map.put("payment_channel", paymentChannelInfo);
        }
        sendEvent("event_payment_channel_load_result", map);
    }

    /**
     * bundle must be non-null, because keySet is read directly here, unlike in bundleToParams.
     * Every raw bundle entry is copied after result, reason and error_detail, so a bundle key of
     * the same name overwrites them. my_coins is set last and always wins.
     */
    public static void logOtherPaymentVerify(String type, String reason, String resultData, Bundle bundle) {
        Map<String, Object> map = EventLogger.newParams();
        Map<String, String> bundleMap = bundleToParams(bundle);
        map.putAll(bundleMap);
        map.put("result", type);
        map.put("reason", reason);
        map.put("error_detail", resultData);
        for (String key : bundle.keySet()) {
            Object obj = bundle.get(key);
            try {
                map.put(key, String.valueOf(obj));
            } catch (Exception ignored) {
            }
        }
        map.put("my_coins", String.valueOf(SessionManager.getInstance().getCoins()));
        sendEvent("event_other_payment_purchase_verify", map);
    }

    public static void logDirectLaunchPayment(String type, Bundle bundle, String reason) {
        Map<String, Object> map = EventLogger.newParams();
        Map<String, String> bundleMap = bundleToParams(bundle);
        map.putAll(bundleMap);
        map.put("sku", type);
        map.put("reason", reason);
        sendEvent("event_direct_launch_payment", map);
    }

    /**
     * A null bundle gives an empty map, and absent entries give null values. package_name is
     * written under both bundle_id and package_name. Callers merge this map first and then put
     * their own keys, so an explicit sku argument replaces the bundle's sku.
     */
    public static Map<String, String> bundleToParams(Bundle bundle) {
        ArrayMap<String, String> map = new ArrayMap<>();
        if (bundle != null) {
            map.put("bundle_id", bundle.getString("package_name"));
            map.put("channel_name", bundle.getString("channel_name"));
            map.put("channel_type", bundle.getString("channel_type"));
            map.put("orderId", bundle.getString("orderId"));
            map.put("sku", bundle.getString("sku"));
            map.put("source", bundle.getString("source"));
            map.put("root", bundle.getString("root"));
            map.put("package_name", bundle.getString("package_name"));
        }
        return map;
    }

    /**
     * The result text is lower-case "success" or "failed"; resultDetail is sent as reason.
     */
    public static void logShowDownloadResult(String resultDetail, String errorDetail, String src, boolean success) {
        Map<String, Object> params = EventLogger.newParams();
        String result = success ? "success" : "failed";
        params.put("result", result);
        params.put("reason", resultDetail);
        params.put("error_detail", errorDetail);
        params.put("source", src);
        sendEvent("event_show_download_result", params);
    }

    /**
     * The numeric code is sent under count and the request id under source.
     */
    public static void logShowRequestResult(int code, String msg, String requestId, boolean success, String requestDetailList) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("count", code);
        params.put("reason", msg);
        params.put("source", requestId);
        String result = success ? "success" : "failed";
        params.put("result", result);
        params.put("error_detail", requestDetailList);
        sendEvent("event_show_request_result", params);
    }

    public static void logActivityEntranceClick(String source) {
        Map<String, Object> params = newParams();
        params.put("source", source);
        sendEvent("event_activity_entrance_click", params);
    }

    /**
     * aim is "anchor" when SessionManager.isAnchorJid says so, otherwise "user".
     */
    public static void logProfileClickResult(String userJid) {
        Map<String, Object> params = EventLogger.newParams();
        String targetJid = userJid;
        String aim = SessionManager.isAnchorJid(targetJid) ? "anchor" : "user";
        params.put("aim", aim);
        params.put("aim_ID", targetJid);
        sendEvent("event_activity_page_profile_click_result", params);
    }

    public static void logPaymentChannelFailed(String desc, String errorDetail) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("reason", desc);
        params.put("error_detail", errorDetail);
        sendEvent("event_payment_channel_show_failed", params);
    }

    /**
     * giftMessage must be non-null. to_jid is always the current user, and the price is sent as
     * text.
     */
    public static void logVideoChatGiftShow(DemandGiftMessage giftMessage, String fromJid, boolean success, String errorDetail) {
        Map<String, Object> map = newParams();
        map.put("gift_id", giftMessage.giftId);
        map.put("gift_name", giftMessage.title);
        map.put("price", String.valueOf(giftMessage.price));
        map.put("from_jid", fromJid);
        map.put("to_jid", SessionManager.getCurrentJid());
        map.put("result", success ? "Success" : "Failure");
        map.put("reason", errorDetail);
        sendEvent("event_user_video_chat_gift_message_show", map);
    }

    public static void logCloudAnchorsResult(String result) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("result", result);
        sendEvent("event_try_show_cloud_anchors_result", params);
    }

    /**
     * Skips when settings are not loaded or logPurchaseType is 0, then when the sku is
     * blacklisted, then applies the shared once-only flag for type 1. logPurchaseRevenue below
     * follows the same steps but reads getMainInfo instead of a copy.
     */
    public static void logFacebookPurchase(double price, String currencyCode, Map<String, Object> params) {
        VCProto.MainInfoResponse serverSettings = SessionManager.getInstance().getMainInfoCopy();
        if (serverSettings == null || serverSettings.logPurchaseType == 0) {
            return;
        }
        if (isPurchaseBlacklisted(params, serverSettings)) {
            return;
        }
        /** logPurchaseType = 1 代表：只记录1次。*/
        if (serverSettings.logPurchaseType == 1) {
            if (AppPreferences.getInstance().getBoolean("has_record_facebook_billing")) {
                return;
            }
        }

        /** 标记已上报*/
        AppPreferences.getInstance().putBoolean("has_record_facebook_billing", true);

        getTracker().logPurchase(price, currencyCode, params);
    }

    /**
     * The sku is read through String.valueOf, so a map without sku gives the text "null". That
     * text is not empty and is still compared; only a null params map skips the check. Matching is
     * exact and case-sensitive through TextUtils.equals.
     */
    public static boolean isPurchaseBlacklisted(Map<String, Object> params, VCProto.MainInfoResponse serverSettings) {
        String sku = params == null ? null : String.valueOf(params.get("sku"));
        if (serverSettings != null && serverSettings.logPurchaseBlackList != null && !TextUtils.isEmpty(sku)) {
            for (String skuBlackList : serverSettings.logPurchaseBlackList) {
                if (TextUtils.equals(skuBlackList, sku)) {// 在黑名单中
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Argument mapping: the numeric rating is sent as star (as text), the star argument as text,
     * and show as Success or Failure.
     */
    public static void logRatingDialogResult(int rating, String star, boolean show, String reason) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("jid", SessionManager.getCurrentJid());
        params.put("star", String.valueOf(rating));
        params.put("text", star);
        params.put("result", show ? "Success" : "Failure");
        params.put("reason", reason);
        sendEvent("event_rating_dialog_result", params);
    }

    /**
     * targetPage is sent as source and rootPage as root.
     */
    public static void logUserConnectPage(String jid, String targetPage, String rootPage) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("star_jid", jid);
        params.put("source", targetPage);
        params.put("root", rootPage);
        sendEvent("event_user_connect_page", params);
    }

    public static void logFollowResult(String anchorJid, String source, boolean success) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("source", anchorJid);
        params.put("target_jid", source);
        params.put("result", success ? "Success" : "Failure");
        sendEvent("event_follow_result", params);
    }

    /**
     * The result text is lower-case "success" or "failed".
     */
    public static void logSpinClick(boolean state, String reason) {
        Map<String, Object> params = EventLogger.newParams();
        String result = state ? "success" : "failed";
        params.put("result", result);
        params.put("reason", reason);
        sendEvent("event_show_spin_click", params);
    }

    /**
     * Argument mapping: src goes under source and source under call_source. current_time is
     * formatted by DimenUtils at the moment of logging, not when the call arrived.
     */
    public static void logCallIn(String sid, String src, String source, String anchorStatus) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("call_sid", sid);
        params.put("source", src);
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("call_source", source);
        params.put("anchor_current_state", anchorStatus);
        sendEvent("event_call_in", params);
    }

    /**
     * A null call gives empty target_jid and call_sid rather than missing keys. anchor_is_idle
     * holds String.valueOf(state), so a null state is "null" here rather than the "unknown" that
     * anchorStatusToString would give.
     */
    public static void logP2pCall(String result, boolean hasTerminatedPage, Call call, AnchorState state, String source, String from) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("result", result);
        String targetJid = "";
        String callSid = "";
        if (call != null) {
            targetJid = call.getCallee();
            callSid = call.getSid();
        }
        params.put("target_jid", targetJid);
        params.put("call_sid", callSid);
        params.put("has_terminate", String.valueOf(hasTerminatedPage));
        params.put("anchor_is_idle", String.valueOf(state));
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("source", source);
        params.put("root", from);
        sendEvent("event_p2p_call", params);
    }

    /**
     * extras are merged after source, status and is_video_connected but before root, anchor_status
     * and call_sid. An extra with one of the first three names replaces it, while the last three
     * always keep the argument values.
     */
    public static void logExitCall(String source, String callSid, String status, boolean isVideoConnected,
                                   Map<String, Object> extras, String root, AnchorState anchorState) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("source", source);
        params.put("status", status);
        params.put("is_video_connected", String.valueOf(isVideoConnected));
        if (extras != null) {
            params.putAll(extras);
        }
        params.put("root", root);
        params.put("anchor_status", anchorStatusToString(anchorState));
        params.put("call_sid", callSid);
        sendEvent("event_exit_call", params);
    }

    /**
     * Built on a plain map without addCommonParams, so this event carries no channel, version or
     * is_paid fields; LEVEL is its only key.
     */
    public static void logFbLevelAchieved(String userLevelStr) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("LEVEL", userLevelStr);
        sendEvent("fb_mobile_level_achieved", map);
    }

    /**
     * When the response is present its anchorInfo must be non-null too, since jid is read from it
     * without a check. remaining is put as its raw value; the other response fields go in as text.
     */
    public static void logShowCardSwipeResult(boolean result, String reason, VCProto.ChangeAnchorRelationShipResponse vpbChangeAnchorRelationShipResponse, int action) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        params.put("result", String.valueOf(result));
        params.put("reason", reason);
        if (vpbChangeAnchorRelationShipResponse != null) {
            params.put("anchor_jid", String.valueOf(vpbChangeAnchorRelationShipResponse.anchorInfo.jid));
            params.put("status", String.valueOf(vpbChangeAnchorRelationShipResponse.status));
            params.put("anchor_feedback", String.valueOf(vpbChangeAnchorRelationShipResponse.anchorFeedback));
            params.put("remaining", vpbChangeAnchorRelationShipResponse.remaining);
            params.put("wait_status", String.valueOf(vpbChangeAnchorRelationShipResponse.waitStatus));
            params.put("can_swipe", String.valueOf(vpbChangeAnchorRelationShipResponse.canSwipe));
        }
        params.put("relation_action", String.valueOf(action));
        sendEvent("event_card_swipe_result", params);
    }

    /**
     * String.valueOf turns a null reason into "null"; data_size stays a number.
     */
    public static void logMatchDataResult(boolean success, String reason, int dataSize) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        params.put("result", String.valueOf(success));
        params.put("reason", String.valueOf(reason));
        params.put("data_size", dataSize);
        sendEvent("event_match_data_result", params);
    }

    /**
     * The result uses lower-case "success" or "failed", and the target is sent as anchor_jid.
     */
    public static void logCallBackResult(String targetJid, boolean success, String reason) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        params.put("anchor_jid", targetJid);
        params.put("result", success ? "success" : "failed");
        params.put("reason", reason);
        sendEvent("event_call_back_result", params);
    }

    /**
     * Same keys as logFalseStoryReply except that reason replaces reply_type, with the same "null"
     * country fallback.
     */
    public static void logFalseStoryReceive(String anchorJid, String finalJid4Story, int step, String strErrorDetail) {
        Map<String, Object> params = newParams();
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", anchorJid);
        params.put("story_id", finalJid4Story);
        params.put("reason", strErrorDetail);
        params.put("step", String.valueOf(step));
        params.put("country", SessionManager.getInstance().userProfile != null ? SessionManager.getInstance().userProfile.getCountryCode() : "null");
        sendEvent("event_false_story_receive", params);
    }

    /**
     * Anchor fields are added only when matchAnchorInfo is non-null, and the URLs pass through
     * String.valueOf, so a null URL is sent as "null". The timestamp is cut by integer division by
     * 1000: 2500 gives 2 and 999 gives 0.
     */
    public static void logCardVideoResult(VCProto.MatchAnchorItem matchAnchorInfo, boolean success, String reason, long timestamp) {
        Map<String, Object> params = EventLogger.newParams();
        String userId = SessionManager.getCurrentJid();
        params.put("user_jid", userId);
        if (matchAnchorInfo != null) {
            params.put("anchor_jid", matchAnchorInfo.jid);
            params.put("is_wait", String.valueOf(matchAnchorInfo.waitMode));
            params.put("pull_url", String.valueOf(matchAnchorInfo.pullUrl));
            params.put("video_url", String.valueOf(matchAnchorInfo.qcVideoUrl));
        }
        params.put("result", String.valueOf(success));
        params.put("reason", String.valueOf(reason));
        params.put("time", timestamp / 1000L);

        sendEvent("event_show_card_video_result", params);
    }

    /**
     * Same as logCardVideoResult, plus live_id, which is stored as given.
     */
    public static void logCardPullVideoResult(VCProto.MatchAnchorItem anchorInfo, boolean success, String reason, long timestamp, String liveId) {
        Map<String, Object> params = EventLogger.newParams();
        String userId = SessionManager.getCurrentJid();
        params.put("user_jid", userId);
        if (anchorInfo != null) {
            params.put("anchor_jid", anchorInfo.jid);
            params.put("is_wait", String.valueOf(anchorInfo.waitMode));
            params.put("pull_url", String.valueOf(anchorInfo.pullUrl));
            params.put("video_url", String.valueOf(anchorInfo.qcVideoUrl));
        }
        params.put("result", String.valueOf(success));
        params.put("reason", String.valueOf(reason));
        params.put("time", timestamp / 1000L);
        params.put("live_id", liveId);
        sendEvent("event_show_card_pull_video_result", params);
    }

    /**
     * The gift fields are added only when prop is non-null, and coins are stored raw. from_jid is
     * always the current user.
     */
    public static void logSuspendClick(String source, VCProto.VPBProp prop, String targetJid) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("source", source);
        if (prop != null) {
            params.put("gift_id", prop.id);
            params.put("price", String.valueOf(prop.gemsPrice));
            params.put("gift_name", prop.title);
        }
        params.put("from_jid", SessionManager.getCurrentJid());
        params.put("to_jid", targetJid);
        params.put("my_coins", SessionManager.getInstance().getCoins());
        sendEvent("event_activity_suspend_click", params);
    }

    public static void logChatroomSendMessage(String type,
                                              String isVip,
                                              String emojiName,
                                              String giftName,
                                              String giftId,
                                              String result,
                                              String reason,
                                              long my_coins,
                                              String from_jid,
                                              String to_jid,
                                              int price,
                                              int remain_invite_times) {
        // Passes an empty source, which the callee leaves out of the event.
        logChatroomSendMessageWithSource(
                type, isVip,
                emojiName, giftName, giftId, result, reason, my_coins, from_jid, to_jid, price,
                remain_invite_times, "");
    }

    public static void logChatroomSendMessageWithSource(String type,
                                                        String isVip,
                                                        String emojiName,
                                                        String giftName,
                                                        String giftId,
                                                        String result,
                                                        String reason,
                                                        long my_coins,
                                                        String from_jid,
                                                        String to_jid,
                                                        int price,
                                                        int remain_invite_times,
                                                        String source) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("type", type);
        params.put("is_vip", isVip);
        params.put("emoji_name", emojiName);
        params.put("gift_name", giftName);
        params.put("gift_id", giftId);
        params.put("result", result);
        params.put("reason", reason);
        params.put("my_coins", my_coins);
        // String.valueOf turns null jids into "null"; my_coins and remain_invite_times are sent as
        // numbers, while the price is sent as text.
        params.put("from_jid", String.valueOf(from_jid));
        params.put("to_jid", String.valueOf(to_jid));
        params.put("price", String.valueOf(price));
        params.put("remain_invite_times", remain_invite_times);
        // An empty or null source leaves the key out entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        sendEvent("event_chatroom_send_message", params);
    }

    /**
     * Same keys and value rules as logReportDialogResult below; only the event name differs.
     */
    public static void logReportAndBlockResult(String report,
                                               String reasonName,
                                               boolean result,
                                               String target_jid, String picUrl, String source) {

        Map<String, Object> params = EventLogger.newParams();
        params.put("reason", report);
        params.put("extra", reasonName);
        params.put("result", result ? "Success" : "Failure");
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", target_jid);
        params.put("screenshot", picUrl);
        params.put("source", source);

        sendEvent("event_report_and_block_result", params);
    }

    public static void logReportDialogResult(String report,
                                             String reasonName,
                                             boolean result,
                                             String target_jid, String picUrl, String source) {

        Map<String, Object> params = EventLogger.newParams();
        params.put("reason", report);
        params.put("extra", reasonName);
        params.put("result", result ? "Success" : "Failure");
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", target_jid);
        params.put("screenshot", picUrl);
        params.put("source", source);

        sendEvent("event_report_dialog_result", params);
    }

    public static void logClickUnblockResult(String chatJid, boolean result) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", chatJid);
        params.put("result", result ? "Success" : "Failure");
        sendEvent("event_click_unblock_result", params);
    }

    /**
     * Both times are sent as raw numbers. A null anchor state becomes "unknown" through
     * anchorStatusToString.
     */
    public static void logUserConnectFailed(String targetJid,
                                            String errorDetail,
                                            long hasWaitTime,
                                            String source,
                                            long realConnectingTime,
                                            AnchorState anchorInfo,
                                            String rootTargetPage) {

        Map<String, Object> params = EventLogger.newParams();
        params.put("star_jid", targetJid);
        params.put("reason", errorDetail);
        params.put("source", source);
        params.put("wait_time_millis", hasWaitTime);
        params.put("real_connecting_time", realConnectingTime);
        params.put("anchor_status", anchorStatusToString(anchorInfo));
        params.put("root", rootTargetPage);

        sendEvent("event_user_connect_failed", params);
    }

    /**
     * demandGiftMessage and its status must be non-null; the result is the status enum's name.
     */
    public static void logGiftSend(String event, String anchorJid,
                                   String targetPage,
                                   GiftMessage demandGiftMessage) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("target_jid", anchorJid);
        params.put("gift_id", demandGiftMessage.propId);
        params.put("gift_name", demandGiftMessage.giftTitle);
        params.put("source", targetPage);
        params.put("is_vip", String.valueOf(demandGiftMessage.vip));
        params.put("price", String.valueOf(demandGiftMessage.price));
        params.put("result", demandGiftMessage.status.name());

        sendEvent(event, params);
    }

    public static void logGiftFooterShow(boolean isUser) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("is_user", String.valueOf(isUser));

        sendEvent("event_chatroom_gift_footer_show", params);
    }

    public static void logGiftPropSend(String event, String anchorJid,
                                       String targetPage,
                                       VCProto.VPBProp prop) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("target_jid", anchorJid);
        params.put("gift_id", prop.id);
        params.put("gift_name", prop.title);
        // is_vip is "true" exactly when obtainMethod equals 1.
        params.put("is_vip", String.valueOf(prop.obtainMethod == 1));
        params.put("source", targetPage);
        params.put("price", String.valueOf(prop.gemsPrice));

        sendEvent(event, params);
    }

    /**
     * Extras are copied first, so connect_status and anchor_settings_status replace any extras
     * with those names.
     */
    public static void logAutoHandleFcmNotify(Map<String, String> extras, String connectStatus) {
        Map<String, Object> params = EventLogger.newParams();
        if (extras != null && !extras.isEmpty()) {
            params.putAll(extras);
        }
        params.put("connect_status", connectStatus);
        // anchor_status是用户设置状态
        final int anchorStatus = AppPreferences.getInstance().getInt("anchor_status");
        // A stored value of 0 maps to offline and any other value to idle, so 0 gives offline and
        // 2 gives idle.
        params.put("anchor_settings_status", anchorStatusToString(anchorStatus == 0 ? AnchorState.offline : AnchorState.idle));

        sendEvent("event_auto_handle_fcm_notify_call", params);
    }

    /**
     * Same key order as logAutoHandleFcmNotify: extras first, then result, error_reason and the
     * settings status, which override any extras with those names.
     */
    public static void logFcmCallAutoLoginResult(Map<String, String> extras, String connectStatus, String errorReason) {
        Map<String, Object> params = EventLogger.newParams();
        if (extras != null && !extras.isEmpty()) {
            params.putAll(extras);
        }
        params.put("result", connectStatus);
        params.put("error_reason", errorReason);
        // anchor_status是用户设置状态
        final int anchorStatus = AppPreferences.getInstance().getInt("anchor_status");
        params.put("anchor_settings_status", anchorStatusToString(anchorStatus == 0 ? AnchorState.offline : AnchorState.idle));

        sendEvent("event_fcm_call_auto_login_result", params);
    }

    public static void logVideoChatClick(String targetStarJid, String sourceString) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("star_jid", targetStarJid);
        params.put("source", sourceString);

        sendEvent("event_details_click_video_chat", params);
    }

    /**
     * gift_id is left out only when it is null; an empty string is still sent.
     */
    public static void logRechargeShow(String giftId, String source) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("source", source);
        if (giftId != null) {
            params.put("gift_id", giftId);
        }
        sendEvent("event_chatroom_show_recharge", params);
    }

    public static void logShowReducedRemainResult(int reduceRemain, boolean success) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("remaining", reduceRemain);
        params.put("result", success ? "Success" : "Failure");
        sendEvent("event_show_reduce_remain_result", params);
    }

    /**
     * star_jid here is the current user's jid and target_jid is the anchor; coins are sent as a
     * number.
     */
    public static void logRewardSmsCoinsResult(boolean success, String reason, int thanksBalance, String anchorJid) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("result", success ? "Success" : "Failure");
        params.put("reason", reason);
        params.put("coins", thanksBalance);
        params.put("star_jid", SessionManager.getCurrentJid());
        params.put("target_jid", anchorJid);
        sendEvent("event_message_reward_sms_get_coins_result", params);
    }

    /**
     * model must be non-null, and the reason is added only on failure.
     */
    public static void logUnlockMessageResult(UnlockMessageModel model, boolean data1, String errorDetail) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("price", String.valueOf(model.price));
        params.put("message_id", model.messageId);
        params.put("targetJid", model.targetJid);
        params.put("category", model.category);
        params.put("url", model.url);
        params.put("jid", SessionManager.getCurrentJid());
        params.put("result", data1 ? "Success" : "Failure");
        if (!data1) {
            params.put("reason", errorDetail);
        }
        sendEvent("event_unlock_message_result", params);
    }

    /**
     * skuItem must be non-null; only its product id is sent.
     */
    public static void logSkuEvent(String event, String from, SkuItem skuItem) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("source", from);
        params.put("sku", skuItem.getProductId());
        EventLogger.sendEvent(event, params);
    }

    /**
     * demandGiftMessage must be non-null, and from_jid is always the current user.
     */
    public static void logSendGiftMessage(DemandGiftMessage demandGiftMessage, String anchorJid, String source) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("gift_id", demandGiftMessage.giftId);
        params.put("gift_name", demandGiftMessage.title);
        params.put("price", String.valueOf(demandGiftMessage.price));
        params.put("from_jid", SessionManager.getCurrentJid());
        params.put("to_jid", anchorJid);
        params.put("source", source);

        EventLogger.sendEvent("event_user_click_send_gift_message", params);
    }

    /**
     * 首次收到归因数据时上报一次并记录渠道信息，之后把 attributionKeys 中的字段分发给各统计通道
     */
    public static synchronized void logAppsFlyerAttribution(Map<String, Object> conversionData) {
        // Synchronized, so concurrent callbacks cannot both pass the first-time check below.
        // Entries whose text is empty or "null" are dropped and every kept key gets the af_
        // prefix, so {campaign: "x", network: null} becomes {af_campaign: "x"}.
        ArrayMap<String, Object> paramMap = null;
        if (conversionData != null && conversionData.size() > 0) {
            paramMap = new ArrayMap<>();
            for (String key : conversionData.keySet()) {
                String paramValue = String.valueOf(conversionData.get(key));
                if (!TextUtils.isEmpty(paramValue) && !"null".equalsIgnoreCase(paramValue)) {
                    paramMap.put(prefixAfKey(key), paramValue);
                }
            }
            // The Organic fallback here checks only media_source, whereas recordAdAttribution
            // tries network first.
            String adChannelPartnerNetWork =
                    String.valueOf(conversionData.get("media_source"));
            String afStatus = String.valueOf(conversionData.get("af_status"));
            if (isEmptyOrNull(adChannelPartnerNetWork) && "Organic".equalsIgnoreCase(afStatus)) {
                paramMap.put(prefixAfKey("media_source"), "Organic");
            }
            // First call only, until the preference is cleared: the raw attribution event, the
            // stored channel details and the main-info fetch. The flag is set after
            // recordAdAttribution, so a crash before that point repeats the report next time.
            if (!AppPreferences.getInstance().getBoolean("has_log_apps_flyer_attribution")) {
                getTracker().logEvent("event_apps_flyer_attribution", paramMap);
                recordAdAttribution(conversionData);
                AppPreferences.getInstance().putBoolean("has_log_apps_flyer_attribution", true);

                // The main-info fetch starts with no callback, so its result is not observed here.
                SessionManager.getInstance().fetchMainInfo((ResultCallback) null);
            }
        }
        // Only keys in attributionKeys reach the trackers, so af_campaign passes and af_network
        // does not. With null or empty input, or when every value was dropped, appsFlyerData stays
        // null and the trackers receive null.
        Map<String, Object> appsFlyerData = null;
        if (paramMap != null && paramMap.size() > 0) {
            appsFlyerData = new HashMap<>();
            for (String key : paramMap.keySet()) {
                if (attributionKeys.contains(key)) {
                    Object value = paramMap.get(key);
                    if (value != null) {
                        appsFlyerData.put(key, value);
                    }
                }
            }
        }
        // Runs on every call, not only the first, so trackers get attribution each time data
        // arrives. Null registry entries are skipped.
        for (AnalyticsTracker tracker : getTracker().dispatcher.registry.trackers) {
            if (tracker != null)
                tracker.onAttributionData(appsFlyerData);
        }
    }

    /**
     * Raw-typed twin of newParams with the same content; most of the methods from here on build on
     * it.
     */
    public static EventParams createBaseParams() {
        EventParams<String, Object> params = new EventParams<>();
        addCommonParams(params);
        return params;
    }

    /**
     * my_coins here is the raw gemsBalance field, unlike newUserInfoParams, which goes through
     * getCoinsOf.
     */
    public static EventParams createAccountParams() {
        EventParams params = createBaseParams();
        params.put("target_jid", SessionManager.getCurrentJid());
        VCProto.AccountInfo u = SessionManager.getInstance().getAccountInfoCopy();
        if (u != null && u.userAccount != null) {
            params.put("my_coins", u.userAccount.gemsBalance);
            params.put("is_vip", u.userAccount.isVip ? "yes" : "no");
        }
        return params;
    }

    public static String anchorStatusString(AnchorState status) {
        return status == null ? "unknown" : String.valueOf(status);
    }

    public static void logEvent(String event) {
        getTracker().logEvent(event, createBaseParams());
    }

    /**
     * Same as logResult, built from createBaseParams.
     */
    public static void logEventWithResult(String event, boolean isSuccess) {
        EventParams params = createBaseParams();
        params.put("result", isSuccess ? "Success" : "Failure");
        sendEvent(event, params);
    }

    public static void logEventWithSourceAndTarget(String event, String targetJid, String source) {
        EventParams params = createBaseParams();
        params.put("source", source);
        params.put("target_jid", targetJid);
        sendEvent(event, params);
    }

    public static void logSendGiftResult(GiftMessage record, String targetJid, String source) {
        EventParams params = createBaseParams();
        params.put("target_jid", targetJid);
        params.put("gift_id", record.propId);
        params.put("gift_name", record.giftTitle);
        params.put("source", source);
        params.put("is_vip", String.valueOf(record.vip));
        params.put("price", String.valueOf(record.price));
        params.put("result", record.status.name());
        sendEvent("event_send_gift_result", params);
    }

    /**
     * source is always "video" here, whatever screen sends the gift; prop must be non-null.
     */
    public static void logGiftEvent(VCProto.VPBProp prop, String event, String targetJid) {
        EventParams params = createBaseParams();
        params.put("target_jid", targetJid);
        params.put("gift_id", prop.id);
        params.put("gift_name", prop.title);
        params.put("is_vip", String.valueOf(prop.obtainMethod == 1));
        params.put("source", "video");
        params.put("price", String.valueOf(prop.gemsPrice));
        sendEvent(event, params);
    }

    public static void logAnchorJid(String event, String anchorJid) {
        EventParams params = createBaseParams();
        params.put("anchor_jid", anchorJid);
        sendEvent(event, params);
    }

    /**
     * Unlike bundleToParams, it also copies launch_source and does not start with the common
     * fields. Callers merge it into a base map, and a null bundle gives an empty map.
     */
    public static Map<String, Object> createBundleParams(Bundle bundle) {
        EventParams q = new EventParams<>();
        if (bundle != null) {
            q.put("bundle_id", bundle.getString("package_name"));
            q.put("channel_name", bundle.getString("channel_name"));
            q.put("channel_type", bundle.getString("channel_type"));
            q.put("orderId", bundle.getString("orderId"));
            q.put("sku", bundle.getString("sku"));
            q.put("source", bundle.getString("source"));
            q.put("root", bundle.getString("root"));
            q.put("package_name", bundle.getString("package_name"));
            q.put("launch_source", bundle.getString("launch_source"));
        }
        return q;
    }

    /**
     * Same gating and shared once-only flag as the other purchase loggers, but reads
     * SessionManager.getMainInfo rather than a copy.
     */
    public static void logPurchaseRevenue(double amount, String currency, Map<String, Object> params) {
        VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
        if (response != null && response.logPurchaseType != 0) {
            if (isSkuBlacklisted(params, response)) {
                return;
            }
            // Type 1 reports only the first purchase on this device.
            if (response.logPurchaseType == 1 && AppPreferences.getInstance().getBoolean("has_record_facebook_billing")) {
                return;
            }
            AppPreferences.getInstance().putBoolean("has_record_facebook_billing", true);
            getTracker().logPurchase(amount, currency, params);
        }
    }

    /**
     * Same rule as isPurchaseBlacklisted, including the "null" text for a missing sku.
     */
    public static boolean isSkuBlacklisted(Map<String, Object> params, VCProto.MainInfoResponse response) {
        String sku;
        if (params == null) {
            sku = null;
        } else {
            sku = String.valueOf(params.get("sku"));
        }
        if (response != null && response.logPurchaseBlackList != null && !TextUtils.isEmpty(sku)) {
            String[] blackList = response.logPurchaseBlackList;
            for (String item : blackList) {
                if (TextUtils.equals(item, sku)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void logNotificationAuthorityDialogClose(String source) {
        EventParams params = createBaseParams();
        params.put("source", source);
        getTracker().logEvent("event_notification_authority_dialog_close_click", params);
    }

    public static void logNotificationAuthorityDialogShow(String source) {
        EventParams params = createBaseParams();
        params.put("source", source);
        getTracker().logEvent("event_notification_authority_dialog_show", params);
    }

    public static void logPaymentUserInfoTokenPullResult(Bundle bundle, String reason, boolean isSuccess) {
        EventParams params = createBaseParams();
        // Bundle fields are merged after the common fields and before result and reason, so a
        // bundle's source or sku stays in the event.
        params.putAll(createBundleParams(bundle));
        params.put("result", isSuccess ? "success" : "failed");
        params.put("reason", reason);
        getTracker().logEvent("event_payment_user_info_token_pull_result", params);
    }

    public static void logAccountDeletionCancelResult(String result, String reason) {
        EventParams params = createBaseParams();
        params.put("result", result);
        params.put("reason", reason);
        sendEvent("event_account_deletion_cancel_result", params);
    }

    public static void logAccountDeletionReportResult(String result) {
        EventParams params = createBaseParams();
        params.put("result", result);
        sendEvent("event_account_deletion_report_result", params);
    }

    public static void logSparePaymentLaunch(Bundle bundle, String launchSource, String backupChannel, boolean isAuto) {
        EventParams params = createBaseParams();
        params.putAll(createBundleParams(bundle));
        params.put("is_auto", String.valueOf(isAuto));
        // Put after the bundle merge, so this argument replaces any launch_source the bundle held.
        params.put("launch_source", launchSource);
        params.put("backup_channel", backupChannel);
        getTracker().logEvent("event_spare_payment_launch", params);
    }

    public static void logSparePaymentShowResult(boolean isSuccess, String reason, Bundle bundle, String backupChannel, boolean isAuto) {
        EventParams params = createBaseParams();
        params.putAll(createBundleParams(bundle));
        params.put("result", isSuccess ? "success" : "failed");
        params.put("reason", reason);
        params.put("backup_channel", backupChannel);
        params.put("is_auto", String.valueOf(isAuto));
        getTracker().logEvent("event_spare_payment_show_result", params);
    }

    /**
     * The result uses lower-case "success" or "failed", and jid is the current user.
     */
    public static void logAskForRecommendFriends(String reason, boolean isSuccess) {
        EventParams params = createBaseParams();
        params.put("jid", SessionManager.getCurrentJid());
        params.put("result", isSuccess ? "success" : "failed");
        params.put("reason", reason);
        getTracker().logEvent("event_askfor_recommend_friends", params);
    }

    public static void logUpiPaymentSuccessfulDialogShow(Bundle bundle) {
        EventParams params = createBaseParams();
        params.putAll(createBundleParams(bundle));
        sendEvent("event_upi_payment_successful_dialog_show", params);
    }

    /**
     * Mutates the caller's map: the common fields are added to it and replace any same-named keys.
     * map must be non-null.
     */
    public static void logAppComponentState(HashMap map) {
        map.putAll(createBaseParams());
        getTracker().logEvent("event_app_component_state", map);
    }

    public static void logWebMessageLoadResult(String url, String reason, boolean isSuccess) {
        EventParams params = createBaseParams();
        params.put("result", isSuccess ? "Success" : "Failure");
        params.put("url", url);
        params.put("reason", reason);
        getTracker().logEvent("event_web_message_load_result", params);
    }

    // ---- The names the callers of AnalyticsEvents (the facade's second copy) use.

    public static void logEvent(String event, Map<String, Object> params) {
        // Alias of sendEvent. No common fields are added here, so params must already hold
        // whatever is wanted.
        sendEvent(event, params);
    }

    public static void logEventWithParams(String event, Map<String, Object> params) {
        sendEvent(event, params);
    }

    public static void log(String event, Map<String, Object> params) {
        sendEvent(event, params);
    }

    /** A line in the app's log only: who did what where. */
    public static void log(String jid, String source, String action) {
        // Goes to Logcat under the tag EventLogger only; nothing reaches the trackers.
        Log.i("EventLogger", jid + " " + source + " " + action);
    }

    public static void sendSimpleEvent(String event) {
        logSimpleEvent(event);
    }

    /**
     * These four aliases each return a new createBaseParams map, so callers never share an
     * instance.
     */
    public static EventParams createParams() {
        return createBaseParams();
    }

    public static EventParams defaultParams() {
        return createBaseParams();
    }

    public static EventParams commonParams() {
        return createBaseParams();
    }

    public static EventParams newBaseParams() {
        return createBaseParams();
    }

    public static void logMessageEvent(String type, String isVip, String emojiName, String giftName, String giftId, String result, String reason, long myCoins, String fromJid, String toJid, int price, int remainInviteTimes) {
        logChatroomSendMessage(type, isVip, emojiName, giftName, giftId, result, reason, myCoins, fromJid, toJid, price, remainInviteTimes);
    }

    /** logP2pCall in the argument order the call page passes it (root before source). */
    public static void logP2PCall(String result, boolean hasTerminate, Call call, AnchorState anchorStatus, String root, String source) {
        // Only the positions differ: the root argument still lands under root and source under
        // source.
        logP2pCall(result, hasTerminate, call, anchorStatus, source, root);
    }

    /** logSuspendClick in the argument order the call page passes it. */
    public static void logActivitySuspendClick(VCProto.VPBProp prop, String source, String toJid) {
        logSuspendClick(source, prop, toJid);
    }

    /** The report dialog's result in the argument order the report dialog passes it. */
    public static void logReportDialogResult(String reason, String extra, String reportedJid, String screenshot, String source, boolean isSuccess) {
        // The boolean comes last here and third in the original, which keeps the two overloads
        // distinct.
        logReportDialogResult(reason, extra, isSuccess, reportedJid, screenshot, source);
    }

    public static void logReportAndBlockResult(String reason, String extra, String reportedJid, String screenshot, String source, boolean isSuccess) {
        logReportAndBlockResult(reason, extra, isSuccess, reportedJid, screenshot, source);
    }

    /** A message the user sent right after an anchor's story message, against that story. */
    public static void logStoryEvent(String targetJid, String storyTag, int storyId, String result) {
        Map<String, Object> params = newParams();
        params.put("target_jid", targetJid);
        params.put("story_tag", storyTag);
        // storyId is sent as text; the event name is fixed whatever the result is.
        params.put("story_id", String.valueOf(storyId));
        params.put("result", result);
        sendEvent("event_story_message_send", params);
    }

    /** A sent gift, logged as a chat-room message with where it was sent from. */
    public static void logGiftEvent(String type, String isVip, String emojiName, String giftName, String giftId, String result, String reason, long myCoins, String fromJid, String toJid, int price, int remainInviteTimes, String source) {
        // Sends the same event_chatroom_send_message as logChatroomSendMessageWithSource. Its
        // parameter list keeps it apart from the three-argument logGiftEvent.
        logChatroomSendMessageWithSource(type, isVip, emojiName, giftName, giftId, result, reason, myCoins, fromJid, toJid, price, remainInviteTimes, source);
    }

    public static void logReduceRemainResult(int remain, boolean isSuccess) {
        logShowReducedRemainResult(remain, isSuccess);
    }

    public static void logShowReduceRemainResult(int remain, boolean isSuccess) {
        logShowReducedRemainResult(remain, isSuccess);
    }

    public static void logSigninResult(String channel, String reason) {
        // Always records a Failure with the given reason; success goes through logSignInSuccess.
        logSignInFailure(channel, reason);
    }

    public static void logHomePagePermissionResult(boolean isGranted) {
        logHomePagePermission(isGranted);
    }

    public static void logPaymentCreateOrderResult(String result, String reason, Bundle bundle, String errorDetail) {
        // Reorders arguments, so errorDetail fills the slot named orderId and lands under
        // error_detail.
        logPaymentCreateOrder(result, bundle, reason, errorDetail);
    }

    public static void logOtherPaymentPurchaseVerify(String result, String reason, Bundle bundle, String errorDetail) {
        logOtherPaymentVerify(result, reason, errorDetail, bundle);
    }

    public static void logTryShowCloudAnchorsResult(String result) {
        logCloudAnchorsResult(result);
    }

    public static void logShowSpinClick(String errorMsg, boolean isSuccess) {
        logSpinClick(isSuccess, errorMsg);
    }

    public static void logCardSwipeResult(boolean isSuccess, String reason, VCProto.ChangeAnchorRelationShipResponse response, int relationAction) {
        logShowCardSwipeResult(isSuccess, reason, response, relationAction);
    }

    public static void logShowCardVideoResult(VCProto.MatchAnchorItem item, boolean isSuccess, String errorMsg, long duration) {
        logCardVideoResult(item, isSuccess, errorMsg, duration);
    }

    public static void logShowCardPullVideoResult(VCProto.MatchAnchorItem item, boolean isSuccess, String errorMsg, long duration, String liveId) {
        logCardPullVideoResult(item, isSuccess, errorMsg, duration, liveId);
    }

    public static void logMessageRewardSmsCoinsResult(int coins, String reason, String targetJid, boolean isSuccess) {
        // Reorders arguments; coins is sent under coins and targetJid under target_jid.
        logRewardSmsCoinsResult(isSuccess, reason, coins, targetJid);
    }

    public static void trackUserClick(String url) {
        EventParams params = createBaseParams();
        params.put("url", url);
        sendEvent("event_user_click", params);
    }

    public static void trackEntryClick(String source) {
        // Sends only source with the common fields under a fixed event name.
        logEventWithSource("event_entry_click", source);
    }

    public static void recordPerformance(String name) {
        EventParams params = createBaseParams();
        params.put("name", name);
        sendEvent("event_performance", params);
    }

    public static void logGiftPanelShow(boolean isAnchor) {
        EventParams params = createBaseParams();
        params.put("is_anchor", String.valueOf(isAnchor));
        sendEvent("event_gift_panel_show", params);
    }

    public static void logDeleteAccountResult(String result) {
        EventParams params = createBaseParams();
        params.put("result", result);
        sendEvent("event_delete_account_result", params);
    }

    public static void logVipDialogEvent(String event, String starJid, String source) {
        EventParams params = createBaseParams();
        params.put("star_jid", starJid);
        params.put("source", source);
        sendEvent(event, params);
    }

    public static void logVideoUnlockClick(String starJid, String source, String type) {
        EventParams params = createBaseParams();
        params.put("star_jid", starJid);
        params.put("source", source);
        params.put("type", type);
        sendEvent("event_unlock_private_video_click", params);
    }

    /** A payment's result, with the extras of the payment attempt. */
    public static void reportPaymentResult(String status, String reason, Bundle extras, Map<String, Object> more) {
        // Keys are set in order: status and reason first, then every extras entry as text, then
        // more. Later sources win, so an extras key named status replaces the status argument, and
        // more replaces both. reason is left out when null, and null extras values become "null".
        EventParams params = createBaseParams();
        params.put("status", status);
        if (reason != null) {
            params.put("reason", reason);
        }
        if (extras != null) {
            for (String key : extras.keySet()) {
                params.put(key, String.valueOf(extras.get(key)));
            }
        }
        if (more != null) {
            params.putAll(more);
        }
        sendEvent("event_payment_result", params);
    }
}
