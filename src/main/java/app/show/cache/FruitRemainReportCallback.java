/*
 * Handles the server reply to a remaining-count request. On success it logs the remaining count as
 * a successful result and stores it under "show_fruit_remain". On failure it logs zero as a failed
 * result and leaves the stored value as it was.
 */
package app.show.cache;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.Objects;

import prefs.AppPreferences;
import app.analytics.EventLogger;

public final class FruitRemainReportCallback implements ApiCallback {
    @Override
    public final void onSuccess(final Object o) {
        // The cast assumes the success payload is a ShowRemainingActionResponse; any other type
        // throws ClassCastException.
        final VCProto.ShowRemainingActionResponse showRemainingActionResponse = (VCProto.ShowRemainingActionResponse)o;
        Objects.toString(showRemainingActionResponse);
        EventLogger.logShowReduceRemainResult(showRemainingActionResponse.remaining, true);
        AppPreferences.getInstance().putInt(showRemainingActionResponse.remaining, "show_fruit_remain");
    }

    @Override
    public final void onFail(final String s) {
        EventLogger.logShowReduceRemainResult(0, false);
    }
}
