/*
 * track logs an event, then reads next_request (epoch seconds). A value of -1 stops, a future time
 * schedules a delayed request, and anything else requests now. requestAttribution sends the stored
 * instance id and attribution params. On success it stores the channel, pushes it as user
 * properties to each tracker, and stores the cool-down deadline. Failures retry through a
 * main-looper handler.
 */
package app.attribution;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.analytics.EventLogger;
import app.analytics2.AnalyticsTracker;
import app.session.SessionManager;
import prefs.AppPreferences;
import util.FileUtils;

/**
 * Asks the backend which campaign brought this install, sending the attribution Adjust reported
 * (stored under adjust_attribution_params). The answer's cool-down, in seconds, is stored as
 * next_request: -1 asks never again. A failed request is retried with a doubling interval.
 */
public final class AttributionTracker {
    /**
     * Failures post at most five retries, after 10, 20, 40, 80 and 160 seconds; only a success
     * resets the count.
     */
    static final int MAX_RETRIES = 5;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Seconds until the next retry after a failure. */
    public int retryInterval = 10;
    public int retryCount = 0;
    private boolean requesting;

    /** Requests the attribution when it is due; source names what asked for it. */
    public void track(String source) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("source", source);
        EventLogger.sendEvent("event_attribution_track", params);
        long next = AppPreferences.getInstance().getLong("next_request", 0L);
        if (next == -1L) {
            return;
        }
        // next is in seconds, so the clock is converted from milliseconds before comparing.
        if (System.currentTimeMillis() / 1000 < next) {
            scheduleNextRequest();
        } else {
            requestAttribution();
        }
    }

    public void requestAttribution() {
        // The flag stops a scheduled request and a direct track call from overlapping.
        if (requesting || AppPreferences.getInstance().getLong("next_request", 0L) == -1L) {
            return;
        }
        final String afUniqueId = AppPreferences.getInstance().getString("fb_app_instance_id", "");
        final String adjustParams = AppPreferences.getInstance().getString("adjust_attribution_params", "");
        requesting = true;
        FileUtils.subscribe(ApiProvider.requestAttributionResult(afUniqueId, adjustParams),
                response -> {
                    // The flag is cleared before handling, so the rescheduling below can request
                    // again.
                    requesting = false;
                    onResponse(afUniqueId, adjustParams, (VCProto.GetAttributionResultResponse) response);
                },
                error -> {
                    requesting = false;
                    onRequestFailed();
                    reportResult(afUniqueId, false, null, String.valueOf(error));
                });
    }

    void onResponse(String afUniqueId, String adjustAttributionToken, VCProto.GetAttributionResultResponse response) {
        // A status of zero or below counts as failure.
        if (response == null || response.status <= 0) {
            onRequestFailed();
            reportResult(afUniqueId, false, response,
                    response == null ? "response is null" : String.valueOf(response.status));
            return;
        }
        // The adjust parameters are cleared only when they were sent with the request.
        AppPreferences.getInstance().putBoolean("first_open", false);
        if (!TextUtils.isEmpty(adjustAttributionToken)) {
            AppPreferences.getInstance().putString("adjust_attribution_params", "");
        }
        // This resets the backoff, so a later failure starts again at 10 seconds.
        retryInterval = 10;
        retryCount = 0;
        AppPreferences.getInstance().putString("ad_channel_net_work", response.mediaSource);
        AppPreferences.getInstance().putString("ad_channel_campaign", response.campaign);
        AppPreferences.getInstance().putString("ad_channel_ad_group", response.adset);
        reportResult(afUniqueId, true, response, null);

        HashMap<String, Object> userProperties = new HashMap<>();
        userProperties.put("media_source", response.mediaSource);
        userProperties.put("campaign", response.campaign);
        userProperties.put("adgroup", response.adset);
        userProperties.put("firebase_instance_id", AppPreferences.getInstance().getString("fb_app_instance_id", ""));
        // These go directly to each registered tracker rather than through event logging.
        for (AnalyticsTracker tracker : EventLogger.getTracker().dispatcher.registry.trackers) {
            tracker.updateUserProperties(userProperties);
        }

        if (response.coolDown == -1) {
            // putLong takes the value first and the key second. Storing -1 and clearing the
            // handler cancels any pending retry or scheduled request.
            AppPreferences.getInstance().putLong(-1L, "next_request");
            handler.removeCallbacksAndMessages(null);
        } else {
            // For example, a coolDown of 3600 at now = 1,000,000 s stores 1,003,600, and the next
            // request is posted about 3,600,000 ms later.
            AppPreferences.getInstance().putLong(System.currentTimeMillis() / 1000 + response.coolDown, "next_request");
            scheduleNextRequest();
        }
        // A logged-in user's main info and free call time may depend on the channel.
        VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfoCopy();
        if (accountInfo != null && !TextUtils.isEmpty(accountInfo.jid)) {
            SessionManager.getInstance().fetchMainInfo(null);
            SessionManager.getInstance().loadFreeCallInfo();
        }
    }

    public void onRequestFailed() {
        if (retryCount >= MAX_RETRIES) {
            return;
        }
        // The retry is posted at the current interval before the interval doubles: 10 s now, 20 s
        // next time.
        retryCount++;
        handler.postDelayed(this::requestAttribution, TimeUnit.SECONDS.toMillis(retryInterval));
        retryInterval *= 2;
    }

    /** Posts the next request for the stored next_request time (seconds). */
    public void scheduleNextRequest() {
        long next = AppPreferences.getInstance().getLong("next_request", 0L);
        if (next == -1L) {
            return;
        }
        // This drops any pending retry or earlier schedule, so only this request stays queued.
        handler.removeCallbacksAndMessages(null);
        // A deadline already passed gives a delay of 0, which requests at once.
        long delay = Math.max(0L, next * 1000 - System.currentTimeMillis());
        handler.postDelayed(this::requestAttribution, delay);
    }

    /**
     * The reason is the status value, the error's text, or "response is null"; media source and
     * campaign are added only when a response exists.
     */
    public static void reportResult(String afUniqueId, boolean success, VCProto.GetAttributionResultResponse response, String reason) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("af_unique_id", afUniqueId);
        params.put("result", success ? "success" : "failed");
        if (response != null) {
            params.put("media_source", response.mediaSource);
            params.put("campaign", response.campaign);
        }
        if (reason != null) {
            params.put("reason", reason);
        }
        EventLogger.sendEvent("event_attribution_result", params);
    }
}
