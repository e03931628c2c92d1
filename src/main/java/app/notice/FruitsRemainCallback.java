/*
 * When a remaining-count response succeeds, stores response.remaining in app preferences under the
 * key show_fruit_remain. Failures are ignored and nothing else is updated.
 */
package app.notice;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

import prefs.AppPreferences;

public class FruitsRemainCallback implements ApiCallback<VCProto.ShowRemainingActionResponse> {
    public FruitsRemainCallback(ShowFragment fragment) {
    }

    @Override
    public void onSuccess(VCProto.ShowRemainingActionResponse response) {
        String message = "requestFruitsRemain success " + response;
        AppPreferences.getInstance().putInt("show_fruit_remain", response.remaining);
    }

    @Override
    public void onFail(String reason) {

    }
}
