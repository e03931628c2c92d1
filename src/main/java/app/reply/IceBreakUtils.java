/*
 * Reads and writes the quick-reply state kept in preferences and decides whether the user may add
 * another reply. Both loaders fall back to a fresh default object when the stored JSON is missing
 * or cannot be parsed, so they never return null.
 */
package app.reply;

import com.google.gson.Gson;
import com.lorvavan.chat.protocol.nano.VCProto;

import prefs.AppPreferences;
import app.session.SessionManager;

import java.util.concurrent.TimeUnit;

public final class IceBreakUtils {
    public static boolean isIceBreakAvailable() {
        VCProto.MainInfoResponse response = SessionManager.getInstance().mainInfoResponse;
        if (!isIceBreakConfigValid(response)) {
            return false;
        }

        IceBreakRequestState state = getIceBreakRequestState();
        // Example: last add on UTC day 19500 and now also day 19500. With requestCount 3 and
        // dailyRequestLimit 3 the answer is false; on day 19501 it is true.
        final long delta = state.latestAddRequestTime;
        if (delta != -1) {
            long first = TimeUnit.MILLISECONDS.toDays(delta);
            long second = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
            // the daily limit only applies while the last add request was today
            if (Math.abs(first - second) <= 0) {
                return state.requestCount < response.iceBreakConfig.dailyRequestLimit;
            }
        }
        return true;
    }

    public static boolean isIceBreakConfigValid(VCProto.MainInfoResponse response) {
        VCProto.IceBreakConfig iceBreakConfig;
        // Every condition must hold: a response, a config, enable set, and positive message and
        // daily limits. A limit of zero turns adding off.
        return response != null
                && (iceBreakConfig = response.iceBreakConfig) != null
                && iceBreakConfig.enable
                && iceBreakConfig.messageLimit > 0
                && iceBreakConfig.dailyRequestLimit > 0;
    }

    public static QuickReplyStore getQuickReplyStore() {
        // A missing key makes Gson return null and bad JSON throws; both end in an empty store.
        String json = AppPreferences.getInstance().getString("user_quick_reply");
        QuickReplyStore store = null;
        try {
            store = new Gson().fromJson(json, QuickReplyStore.class);
        } catch (final Exception ignored) {
        }
        if (store == null) {
            store = new QuickReplyStore();
        }
        return store;
    }

    public static IceBreakRequestState getIceBreakRequestState() {
        String json = AppPreferences.getInstance().getString("query_ice_break_info");
        IceBreakRequestState state = null;
        try {
            state = new Gson().fromJson(json, IceBreakRequestState.class);
        } catch (final Exception ignored) {
        }
        if (state == null) {
            state = new IceBreakRequestState();
        }
        return state;
    }

    public static void saveQuickReplyStore(QuickReplyStore store) {
        AppPreferences.getInstance().putString("user_quick_reply", new Gson().toJson(store));
    }
}
