/*
 * Builds and sends analytics events. Each log method starts from createBaseParams, adds
 * event-specific keys taken from its arguments and from the session, balance and preference
 * singletons, then passes the map to sendEvent. sendEvent hands every map to the single
 * EventTracker that getTracker creates lazily. Where extras or Bundle contents are merged, the
 * order of puts decides which value wins: a later put replaces an earlier one under the same key.
 * The "result" values differ by event: lowercase success/failed, capitalized Success/Failure,
 * "true"/"false" from String.valueOf, or a string supplied by the caller.
 */
package app.analytics;

import android.os.Bundle;
import android.text.TextUtils;


import co.chatsdk.core.types.AnchorState;

import app.billing.IabVerifier;

import co.chatsdk.xmpp.webrtc.xmpp.Call;

import params.EventParams;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonArray;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.model.UnlockMessageModel;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.DimenUtils;

import gift.Gift;
import gift.GiftSendRecord;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import loading.LoadError;

import prefs.AppPreferences;

import app.session.BalanceManager;
import app.session.SessionManager;

import static app.analytics.EventLogger.anchorStatusString;
import static app.analytics.EventLogger.createBaseParams;
import static app.analytics.EventLogger.createBundleParams;

public final class AnalyticsEvents {

    /**
     * Fills a map supplied by the caller rather than creating one, so anything already in it under
     * these keys is replaced. is_paid starts as false and keeps that value when there is no
     * account copy or it has no userAccount. pay_status comes from a separate source,
     * hasCachedFlag, where true gives "free". The two fields are derived independently of each
     * other.
     */
    public static void addCommonParams(Map<String, Object> map) {
        map.put("channel", "B1");
        map.put("version_name", "1.0.4311");
        map.put("version_code", Integer.valueOf(40));
        boolean z = false;
        VCProto.AccountInfo u = SessionManager.getInstance().getAccountInfoCopy();
        if (u != null && u.userAccount != null) {
            z = u.userAccount.paid;
        }
        map.put("is_paid", String.valueOf(z));
        map.put("pay_status", SessionManager.getInstance().hasCachedFlag() ? "free" : "paid");
    }

    // Lazily creates the shared tracker on first use.
    public static EventTracker getTracker() {
        // The application instance is read outside the lock but is only used when the tracker does
        // not exist yet.
        App app = App.instance;
        EventTracker tracker;
        // Both the null check and the read of instance happen inside one lock on
        // EventTracker.class. Two threads racing on the first call therefore cannot each construct
        // a tracker, and both return the same object.
        synchronized (EventTracker.class) {
            if (EventTracker.instance == null) {
                EventTracker.instance = new EventTracker(app);
            }
            tracker = EventTracker.instance;
        }
        return tracker;
    }

    /**
     * Every log method in this class ends here. The tracker is looked up again on each call
     * instead of being cached in a field of this class.
     */
    public static void sendEvent(String event, Map<String, Object> params) {
        getTracker().logEvent(event, params);
    }

    public static void logEventWithSource(String event, String source) {
        EventParams params = createBaseParams();
        params.put("source", source);
        sendEvent(event, params);
    }

    /**
     * isSuccess picks a lowercase "success" or "failed". reason, errorDetail and source are stored
     * exactly as passed.
     */
    public static void logShowDownloadResult(String reason, String errorDetail, String source, boolean isSuccess) {
        EventParams params = createBaseParams();
        params.put("result", isSuccess ? "success" : "failed");
        params.put("reason", reason);
        params.put("error_detail", errorDetail);
        params.put("source", source);
        sendEvent("event_show_download_result", params);
    }

    public static void logShowRequestResult(int count, String reason, String source, boolean isSuccess, String detail) {
        EventParams params = createBaseParams();
        params.put("count", count);
        params.put("reason", reason);
        params.put("source", source);
        params.put("result", isSuccess ? "success" : "failed");
        params.put("error_detail", detail);
        sendEvent("event_show_request_result", params);
    }

    /**
     * This event reports results as capitalized "Success"/"Failure". The remaining count stays an
     * int and is not stringified.
     */
    public static void logShowReduceRemainResult(int remain, boolean isSuccess) {
        EventParams params = createBaseParams();
        params.put("remaining", remain);
        params.put("result", isSuccess ? "Success" : "Failure");
        sendEvent("event_show_reduce_remain_result", params);
    }

    /**
     * Anchor fields are added only when item is non-null. pullUrl and qcVideoUrl pass through
     * String.valueOf, so a null URL is sent as the text "null", and a null errorMsg is also sent
     * as "null". Integer division converts duration to whole seconds and truncates: 2999 gives 2,
     * and any value under 1000 gives 0.
     */
    public static void logShowCardPullVideoResult(VCProto.MatchAnchorItem item, boolean isSuccess, String errorMsg, long duration, String liveId) {
        EventParams params = createBaseParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        if (item != null) {
            params.put("anchor_jid", item.jid);
            params.put("is_wait", String.valueOf(item.waitMode));
            params.put("pull_url", String.valueOf(item.pullUrl));
            params.put("video_url", String.valueOf(item.qcVideoUrl));
        }
        params.put("result", String.valueOf(isSuccess));
        params.put("reason", String.valueOf(errorMsg));
        params.put("time", Long.valueOf(duration / 1000));
        params.put("live_id", liveId);
        sendEvent("event_show_card_pull_video_result", params);
    }

    /**
     * Builds the same keys as logShowCardPullVideoResult, with the same null handling and
     * truncating division of duration by 1000, but it has no live_id.
     */
    public static void logShowCardVideoResult(VCProto.MatchAnchorItem item, boolean isSuccess, String errorMsg, long duration) {
        EventParams params = createBaseParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        if (item != null) {
            params.put("anchor_jid", item.jid);
            params.put("is_wait", String.valueOf(item.waitMode));
            params.put("pull_url", String.valueOf(item.pullUrl));
            params.put("video_url", String.valueOf(item.qcVideoUrl));
        }
        params.put("result", String.valueOf(isSuccess));
        params.put("reason", String.valueOf(errorMsg));
        params.put("time", Long.valueOf(duration / 1000));
        sendEvent("event_show_card_video_result", params);
    }

    public static void logShowSpinClick(String errorMsg, boolean isSuccess) {
        EventParams params = createBaseParams();
        params.put("result", isSuccess ? "success" : "failed");
        params.put("reason", errorMsg);
        sendEvent("event_show_spin_click", params);
    }

    /**
     * user_jid comes from the current session. The anchor jid is the one passed in.
     */
    public static void logCallBackResult(String anchorJid, String reason, boolean isSuccess) {
        EventParams params = createBaseParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        params.put("anchor_jid", anchorJid);
        params.put("result", isSuccess ? "success" : "failed");
        params.put("reason", reason);
        sendEvent("event_call_back_result", params);
    }

    /**
     * current_time is the moment of logging, formatted by DimenUtils, and is not a time supplied
     * by the caller.
     */
    public static void logCallIn(String callSid, String source, String callSource, String anchorState) {
        EventParams params = createBaseParams();
        params.put("call_sid", callSid);
        params.put("source", source);
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("call_source", callSource);
        params.put("anchor_current_state", anchorState);
        sendEvent("event_call_in", params);
    }

    /**
     * waitTime is boxed explicitly and realConnectingTime is autoboxed, so both stay numeric.
     * anchor_status goes through anchorStatusString rather than the enum's own text.
     */
    public static void logUserConnectFailed(String starJid, String reason, long waitTime, String source, long realConnectingTime, AnchorState anchorStatus, String root) {
        EventParams params = createBaseParams();
        params.put("star_jid", starJid);
        params.put("reason", reason);
        params.put("source", source);
        params.put("wait_time_millis", Long.valueOf(waitTime));
        params.put("real_connecting_time", realConnectingTime);
        params.put("anchor_status", anchorStatusString(anchorStatus));
        params.put("root", root);
        sendEvent("event_user_connect_failed", params);
    }

    /**
     * source, status and is_video_connected are put before extras are merged, so an extras entry
     * with one of those keys replaces them. root, anchor_status and call_sid are put after the
     * merge, so they always win over extras. A null extras map is skipped.
     */
    public static void logExitCall(String source, String callSid, String status, boolean isVideoConnected, ConcurrentHashMap extras, String root, AnchorState anchorStatus) {
        EventParams params = createBaseParams();
        params.put("source", source);
        params.put("status", status);
        params.put("is_video_connected", String.valueOf(isVideoConnected));
        if (extras != null) {
            params.putAll(extras);
        }
        params.put("root", root);
        params.put("anchor_status", anchorStatusString(anchorStatus));
        params.put("call_sid", callSid);
        sendEvent("event_exit_call", params);
    }

    /**
     * Only failures are logged here: result is fixed to "Failure" whatever the caller passes.
     */
    public static void logSigninResult(String channel, String reason) {
        EventParams params = createBaseParams();
        params.put("channel", channel);
        params.put("reason", reason);
        params.put("result", "Failure");
        sendEvent("event_signin_result", params);
    }

    /**
     * The response-derived fields, including anchor_jid, are added only when response is non-null.
     * When it is null, only the user jid, result, reason and relation_action are sent.
     * relationAction is stringified, while remaining stays numeric.
     */
    public static void logCardSwipeResult(boolean isSuccess, String reason, VCProto.ChangeAnchorRelationShipResponse response, int relationAction) {
        EventParams params = createBaseParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        params.put("result", String.valueOf(isSuccess));
        params.put("reason", reason);
        if (response != null) {
            params.put("anchor_jid", String.valueOf(response.anchorInfo.jid));
            params.put("status", String.valueOf(response.status));
            params.put("anchor_feedback", String.valueOf(response.anchorFeedback));
            params.put("remaining", response.remaining);
            params.put("wait_status", String.valueOf(response.waitStatus));
            params.put("can_swipe", String.valueOf(response.canSwipe));
        }
        params.put("relation_action", String.valueOf(relationAction));
        sendEvent("event_card_swipe_result", params);
    }

    public static void logProfilePageClick(String id) {
        EventParams params = createBaseParams();
        // aim records whether SessionManager classifies the given id as an anchor jid.
        params.put("aim", SessionManager.isAnchorJid(id) ? "anchor" : "user");
        params.put("aim_ID", id);
        sendEvent("event_activity_page_profile_click_result", params);
    }

    public static void logActivityEntranceClick(String source) {
        EventParams params = createBaseParams();
        params.put("source", source);
        sendEvent("event_activity_entrance_click", params);
    }

    /**
     * A null call gives empty strings for target_jid and call_sid. anchor_is_idle uses
     * String.valueOf on the enum, which yields its name or "null", not the anchorStatusString form
     * used by the other call events.
     */
    public static void logP2PCall(String result, boolean hasTerminate, Call call, AnchorState anchorStatus, String root, String source) {
        EventParams params = createBaseParams();
        params.put("result", result);
        params.put("target_jid", call == null ? "" : call.getCallee());
        params.put("call_sid", call == null ? "" : call.getSid());
        params.put("has_terminate", String.valueOf(hasTerminate));
        params.put("anchor_is_idle", String.valueOf(anchorStatus));
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("source", source);
        params.put("root", root);
        sendEvent("event_p2p_call", params);
    }

    /**
     * starCount is sent as a string, and jid is the current session's jid.
     */
    public static void logRatingDialogResult(int starCount, String text, String reason, boolean isSuccess) {
        EventParams params = createBaseParams();
        params.put("jid", SessionManager.getCurrentJid());
        params.put("star", String.valueOf(starCount));
        params.put("text", text);
        params.put("result", isSuccess ? "Success" : "Failure");
        params.put("reason", reason);
        sendEvent("event_rating_dialog_result", params);
    }

    /**
     * This builds the same key set as logReportAndBlockResult and differs only in the event name.
     */
    public static void logReportDialogResult(String reason, String extra, String reportedJid, String screenshot, String source, boolean isSuccess) {
        EventParams params = createBaseParams();
        params.put("reason", reason);
        params.put("extra", extra);
        params.put("result", isSuccess ? "Success" : "Failure");
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", reportedJid);
        params.put("screenshot", screenshot);
        params.put("source", source);
        sendEvent("event_report_dialog_result", params);
    }

    /**
     * The keys match logReportDialogResult so the two report flows can be compared field by field.
     */
    public static void logReportAndBlockResult(String reason, String extra, String reportedJid, String screenshot, String source, boolean isSuccess) {
        EventParams params = createBaseParams();
        params.put("reason", reason);
        params.put("extra", extra);
        params.put("result", isSuccess ? "Success" : "Failure");
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", reportedJid);
        params.put("screenshot", screenshot);
        params.put("source", source);
        sendEvent("event_report_and_block_result", params);
    }

    public static void logFollowResult(String source, String targetJid, boolean isSuccess) {
        EventParams params = createBaseParams();
        params.put("source", source);
        params.put("target_jid", targetJid);
        params.put("result", isSuccess ? "Success" : "Failure");
        sendEvent("event_follow_result", params);
    }

    /**
     * The boolean is mapped to "Success"/"Failure", with the current user recorded as jid.
     */
    public static void logClickUnblockResult(String targetJid, boolean result) {
        EventParams params = createBaseParams();
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", targetJid);
        params.put("result", result ? "Success" : "Failure");
        sendEvent("event_click_unblock_result", params);
    }

    /**
     * e must be non-null. A code of 0 counts as success and any other code as failure. A null
     * payload is sent as an empty token rather than omitted.
     */
    public static void logBillingConsume(LoadError e, String source, String targetJid, String sourceType) {
        EventParams params = createBaseParams();
        params.put("result", e.code == 0 ? "Success" : "Failure");
        params.put("token", e.payload != null ? e.payload : "");
        params.put("source", source);
        params.put("target_jid", targetJid);
        params.put("source_type", sourceType);
        sendEvent("event_billing_consume", params);
    }

    /**
     * purchase must be non-null because its fields are read unconditionally, while response may be
     * null. Verification status comes from IabVerifier.isVerified. When response is null,
     * owner_type stays "" and desc becomes "null_response". Owner codes 1 to 3 map to fixed
     * labels, and any other code is formatted, so 7 gives "unknown_owner_type:7".
     */
    public static void logBillingVerify(Purchase purchase, VCProto.IABVerifyResponse response, String source, String price, String currency, String root, String targetJid, String storyId, String step, String sourceType) {
        EventParams params = createBaseParams();
        String str = "";
        boolean isVerified = IabVerifier.isVerified(response);
        params.put("result", isVerified ? "Success" : "Failure");
        if (response != null) {
            switch (response.ownerType) {
                case 1:
                    str = "current_user";
                    break;
                case 2:
                    str = "not_current_user";
                    break;
                case 3:
                    str = "no_master";
                    break;
                default:
                    str = String.format(Locale.US, "unknown_owner_type:%d", new Object[]{Integer.valueOf(response.ownerType)});
                    break;
            }
        }
        params.put("owner_type", str);
        // Locale.US keeps the digits ASCII whatever the device locale is. A status of 5 is sent as
        // "status:5".
        params.put("desc", response != null ? String.format(Locale.US, "status:%d", new Object[]{Integer.valueOf(response.status)}) : "null_response");
        // Only the first entry of purchase.getSkus() is sent as sku. When the list is empty, no sku key
        // is added.
        if (!purchase.getSkus().isEmpty()) {
            params.put("sku", purchase.getSkus().get(0));
        }
        params.put("token", purchase.getPurchaseToken());
        params.put("orderId", purchase.getOrderId());
        params.put("purchase_time", String.valueOf(purchase.getPurchaseTime()));
        params.put("source", source);
        // The gem balance is read at logging time and sent unstringified.
        params.put("my_coins", BalanceManager.getInstance().getGemsBalance());
        params.put("price", price);
        params.put("currency", currency);
        params.put("root", root);
        params.put("target_jid", targetJid);
        params.put("story_id", storyId);
        params.put("step", step);
        params.put("source_type", sourceType);
        sendEvent("event_billing_verify", params);
    }

    /**
     * star_jid holds the current user's jid, and target_jid is the other party.
     */
    public static void logMessageRewardSmsCoinsResult(int coins, String reason, String targetJid, boolean isSuccess) {
        EventParams params = createBaseParams();
        params.put("result", isSuccess ? "Success" : "Failure");
        params.put("reason", reason);
        params.put("coins", coins);
        params.put("star_jid", SessionManager.getCurrentJid());
        params.put("target_jid", targetJid);
        sendEvent("event_message_reward_sms_get_coins_result", params);
    }

    /**
     * payment_channel is added only for a non-null response. Each channel becomes "type_name", so
     * type 2 named card yields ["2_card"]. Any throwable while building the array replaces the
     * whole list with "" rather than failing the event.
     */
    public static void logPaymentChannelLoadResult(String result, String reason, VCProto.PaymentChannelsV2Response response) {
        EventParams params = createBaseParams();
        params.put("result", result);
        params.put("reason", reason);
        if (response != null) {
            String str;
            try {
                JsonArray jsonArray = new JsonArray();
                for (VCProto.PaymentChannel channel : response.channels) {
                    jsonArray.add(channel.channelType + "_" + channel.channelName);
                }
                str = jsonArray.toString();
            } catch (Throwable th) {
                str = "";
            }
            params.put("payment_channel", str);
        }
        sendEvent("event_payment_channel_load_result", params);
    }

    /**
     * Bundle contents are merged first, so the result, reason and error_detail put afterwards
     * replace any Bundle entries with those keys.
     */
    public static void logPaymentCreateOrderResult(String result, String reason, Bundle bundle, String errorDetail) {
        EventParams params = createBaseParams();
        params.putAll(createBundleParams(bundle));
        params.put("result", result);
        params.put("reason", reason);
        params.put("error_detail", errorDetail);
        sendEvent("event_payment_create_order_result", params);
    }

    /**
     * The permission outcome is sent as "true" or "false" through String.valueOf.
     */
    public static void logHomePagePermissionResult(boolean isGranted) {
        EventParams params = createBaseParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        params.put("result", String.valueOf(isGranted));
        sendEvent("event_home_page_permission_result", params);
    }

    /**
     * A null reason is sent as the text "null", and dataSize stays an int.
     */
    public static void logMatchDataResult(int dataSize, String reason, boolean isSuccess) {
        EventParams params = createBaseParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        params.put("result", String.valueOf(isSuccess));
        params.put("reason", String.valueOf(reason));
        params.put("data_size", dataSize);
        sendEvent("event_match_data_result", params);
    }

    /**
     * Extras are merged only when non-empty, and before the fixed keys, so result, error_reason
     * and anchor_settings_status override same-named extras. anchor_settings_status is offline
     * when the stored anchor_status preference equals 0 and idle for any other value.
     */
    public static void logFcmCallAutoLoginResult(Map<String, String> extras, String result, String errorReason) {
        EventParams params = createBaseParams();
        if (extras != null && !extras.isEmpty()) {
            params.putAll(extras);
        }
        params.put("result", result);
        params.put("error_reason", errorReason);
        params.put("anchor_settings_status", anchorStatusString(AppPreferences.getInstance().getInt("anchor_status") == 0 ? AnchorState.offline : AnchorState.idle));
        sendEvent("event_fcm_call_auto_login_result", params);
    }

    /**
     * This delegates with an empty source, which the TextUtils.isEmpty check in
     * logChatroomMessageWithSource drops, so these events carry no source key.
     */
    public static void logChatroomMessage(String type, String isVip, String emojiName, String giftName, String giftId, String result, String reason, long myCoins, String fromJid, String toJid, int price, int remainInviteTimes) {
        logChatroomMessageWithSource(type, isVip, emojiName, giftName, giftId, result, reason, myCoins, fromJid, toJid, price, remainInviteTimes, "");
    }

    /**
     * gift_id is added only when non-null, so recharge prompts without a gift have no gift_id key.
     */
    public static void logChatroomShowRecharge(String giftId, String source) {
        EventParams params = createBaseParams();
        params.put("source", source);
        if (giftId != null) {
            params.put("gift_id", giftId);
        }
        sendEvent("event_chatroom_show_recharge", params);
    }

    /**
     * fromJid and toJid go through String.valueOf, so null jids are sent as "null". price is
     * stringified while my_coins and remain_invite_times stay numeric. source is added only when
     * it is neither null nor empty.
     */
    public static void logChatroomMessageWithSource(String type, String isVip, String emojiName, String giftName, String giftId, String result, String reason, long myCoins, String fromJid, String toJid, int price, int remainInviteTimes, String source) {
        EventParams params = createBaseParams();
        params.put("type", type);
        params.put("is_vip", isVip);
        params.put("emoji_name", emojiName);
        params.put("gift_name", giftName);
        params.put("gift_id", giftId);
        params.put("result", result);
        params.put("reason", reason);
        params.put("my_coins", myCoins);
        params.put("from_jid", String.valueOf(fromJid));
        params.put("to_jid", String.valueOf(toJid));
        params.put("price", String.valueOf(price));
        params.put("remain_invite_times", remainInviteTimes);
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        sendEvent("event_chatroom_send_message", params);
    }

    /**
     * gift must be non-null. The current user is recorded as the receiver (to_jid), and fromJid is
     * the sender.
     */
    public static void logUserVideoChatGiftMessageShow(Gift gift, String fromJid, boolean isSuccess, String reason) {
        EventParams params = createBaseParams();
        params.put("gift_id", gift.id);
        params.put("gift_name", gift.title);
        params.put("price", String.valueOf(gift.price));
        params.put("from_jid", fromJid);
        params.put("to_jid", SessionManager.getCurrentJid());
        params.put("result", isSuccess ? "Success" : "Failure");
        params.put("reason", reason);
        sendEvent("event_user_video_chat_gift_message_show", params);
    }

    /**
     * This is the mirror of the gift-show event: the current user is from_jid and the passed jid
     * is to_jid. gift must be non-null.
     */
    public static void logUserClickSendGiftMessage(Gift gift, String toJid, String source) {
        EventParams params = createBaseParams();
        params.put("gift_id", gift.id);
        params.put("gift_name", gift.title);
        params.put("price", String.valueOf(gift.price));
        params.put("from_jid", SessionManager.getCurrentJid());
        params.put("to_jid", toJid);
        params.put("source", source);
        sendEvent("event_user_click_send_gift_message", params);
    }

    /**
     * model must be non-null. reason is attached only on failure, so successful unlocks carry no
     * reason key. This event uses the camel-case key targetJid rather than target_jid.
     */
    public static void logUnlockMessageResult(UnlockMessageModel model, boolean isSuccess, String reason) {
        EventParams params = createBaseParams();
        params.put("price", String.valueOf(model.price));
        params.put("message_id", model.messageId);
        params.put("targetJid", model.targetJid);
        params.put("category", model.category);
        params.put("url", model.url);
        params.put("jid", SessionManager.getCurrentJid());
        params.put("result", isSuccess ? "Success" : "Failure");
        if (!isSuccess) {
            params.put("reason", reason);
        }
        sendEvent("event_unlock_message_result", params);
    }

    /**
     * When SessionManager has no locationInfo, country is the literal string "null" rather than
     * being omitted.
     */
    public static void logFalseStoryReceive(int step, String targetJid, String storyId, String reason) {
        EventParams params = createBaseParams();
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", targetJid);
        params.put("story_id", storyId);
        params.put("reason", reason);
        params.put("step", String.valueOf(step));
        if (SessionManager.getInstance().locationInfo != null) {
            params.put("country", SessionManager.getInstance().locationInfo.getCountryCode());
        } else {
            params.put("country", "null");
        }
        sendEvent("event_false_story_receive", params);
    }

    /**
     * Country is resolved the same way as in logFalseStoryReceive. reply_type is added after it.
     */
    public static void logFalseStoryReply(int step, String targetJid, String storyId, String replyType) {
        EventParams params = createBaseParams();
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", targetJid);
        params.put("story_id", storyId);
        params.put("step", String.valueOf(step));
        if (SessionManager.getInstance().locationInfo != null) {
            params.put("country", SessionManager.getInstance().locationInfo.getCountryCode());
        } else {
            params.put("country", "null");
        }
        params.put("reply_type", replyType);
        sendEvent("event_false_story_reply", params);
    }

    /**
     * The numeric setting value is sent as a string alongside its category.
     */
    public static void logBeautyChange(int value, String category) {
        EventParams params = createBaseParams();
        params.put("setting_cate", category);
        params.put("setting_value", String.valueOf(value));
        sendEvent("event_beauty_change", params);
    }

    /**
     * The sku put after the Bundle merge replaces any Bundle entry named sku.
     */
    public static void logPaymentNotInstalledApp(Bundle bundle, String sku) {
        EventParams params = createBaseParams();
        params.putAll(createBundleParams(bundle));
        params.put("sku", sku);
        sendEvent("event_payment_not_installed_app", params);
    }

    /**
     * sku, from and auto_launch are put after the Bundle merge and override same-named Bundle
     * entries. autoLaunch is stringified.
     */
    public static void logPaymentBrowserLaunch(Bundle bundle, String sku, String from, boolean autoLaunch) {
        EventParams params = createBaseParams();
        params.putAll(createBundleParams(bundle));
        params.put("sku", sku);
        params.put("from", from);
        params.put("auto_launch", String.valueOf(autoLaunch));
        sendEvent("event_payment_browser_launch", params);
    }

    /**
     * This event carries only reason and error detail beyond the base params.
     */
    public static void logPaymentChannelShowFailed(String reason, String errorDetail) {
        EventParams params = createBaseParams();
        params.put("reason", reason);
        params.put("error_detail", errorDetail);
        sendEvent("event_payment_channel_show_failed", params);
    }

    /**
     * bundle must be non-null because keySet is called on it. After the merge and the three fixed
     * keys, the loop puts every Bundle entry again as a string, so a Bundle key named result,
     * reason or error_detail ends up replacing the caller's value. my_coins is stringified here,
     * unlike the numeric balance in the other events.
     */
    public static void logOtherPaymentPurchaseVerify(String result, String reason, Bundle bundle, String errorDetail) {
        EventParams params = createBaseParams();
        params.putAll(createBundleParams(bundle));
        params.put("result", result);
        params.put("reason", reason);
        params.put("error_detail", errorDetail);
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            try {
                params.put(key, String.valueOf(value));
            } catch (Exception e) {
                // A single unreadable extra is skipped.
            }
        }
        params.put("my_coins", String.valueOf(BalanceManager.getInstance().getGemsBalance()));
        sendEvent("event_other_payment_purchase_verify", params);
    }

    public static void logPaymentIntentLaunch(Bundle bundle) {
        EventParams params = createBaseParams();
        params.putAll(createBundleParams(bundle));
        // getString returns null when a key is absent or not a String, and these puts replace
        // whatever createBundleParams produced for the same three keys.
        params.put("launch_type", bundle.getString("launch_type"));
        params.put("url_type", bundle.getString("url_type"));
        params.put("auto_launch", bundle.getString("auto_launch"));
        sendEvent("event_payment_intent_launch", params);
    }

    /**
     * phone_number and country are sent exactly as passed, next to the current user_jid.
     */
    public static void logBindingResult(String result, String reason, String phoneNumber, String country) {
        EventParams params = createBaseParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        params.put("result", result);
        params.put("reason", reason);
        params.put("country", country);
        params.put("phone_number", phoneNumber);
        sendEvent("event_binging_result", params);
    }

    /**
     * Gift fields are added only for a non-null prop. Sender, receiver and the current gem balance
     * are always added.
     */
    public static void logActivitySuspendClick(VCProto.VPBProp prop, String source, String toJid) {
        EventParams params = createBaseParams();
        params.put("source", source);
        if (prop != null) {
            params.put("gift_id", prop.id);
            params.put("price", String.valueOf(prop.gemsPrice));
            params.put("gift_name", prop.title);
        }
        params.put("from_jid", SessionManager.getCurrentJid());
        params.put("to_jid", toJid);
        params.put("my_coins", BalanceManager.getInstance().getGemsBalance());
        sendEvent("event_activity_suspend_click", params);
    }

    /**
     * Only the caller's result string is added to the base params.
     */
    public static void logTryShowCloudAnchorsResult(String result) {
        EventParams params = createBaseParams();
        params.put("result", result);
        sendEvent("event_try_show_cloud_anchors_result", params);
    }

    /**
     * sku and reason are put after the Bundle merge, so they override any same-named Bundle
     * entries.
     */
    public static void logDirectLaunchPayment(String sku, String reason, Bundle bundle) {
        EventParams params = createBaseParams();
        params.putAll(createBundleParams(bundle));
        params.put("sku", sku);
        params.put("reason", reason);
        sendEvent("event_direct_launch_payment", params);
    }
}
