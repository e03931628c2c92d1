/*
 * Reports a remaining-count response to analytics through the reduce-remain result event. On
 * success it logs the new count as a success and saves it to the show_fruit_remain preference. On
 * failure it logs a count of zero marked as failed.
 */
package app.notice;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

import prefs.AppPreferences;
import app.analytics.EventLogger;

public class FruitsRemainFailCallback implements ApiCallback<VCProto.ShowRemainingActionResponse> {
    public FruitsRemainFailCallback(ShowFragment fragment) {

    }

    @Override
    public void onSuccess(VCProto.ShowRemainingActionResponse response) {
        String message = "requestFruitsRemain success " + response;
        EventLogger.logReduceRemainResult(response.remaining, true);
        AppPreferences.getInstance().putInt("show_fruit_remain", response.remaining);
    }

    @Override
    public void onFail(String reason) {
        EventLogger.logReduceRemainResult(0, false);
    }
}
