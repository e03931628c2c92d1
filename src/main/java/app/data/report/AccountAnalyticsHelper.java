package app.data.report;

import java.util.Map;

import app.analytics.EventLogger;

/**
 * Account-screen analytics: logs that a third-party entry (the recharge button, ...) was shown
 * or used, for the current user and the screen it came from.
 */
public final class AccountAnalyticsHelper {

    private AccountAnalyticsHelper() {
    }

    public static void logAccountThirdShow(String userJid, String source, String type) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("user_jid", userJid);
        params.put("source", source);
        params.put("type", type);
        EventLogger.sendEvent("event_account_third_show", params);
    }
}
