/*
 * Stores the remaining count from a successful reply under "show_fruit_remain", the key
 * ShowFragment reads when it starts or stops a roll; unlike FruitRemainReportCallback it logs
 * nothing, and a failure keeps the previous value.
 */
package app.show.cache;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.Objects;

import prefs.AppPreferences;

public final class FruitRemainSaveCallback implements ApiCallback {
    @Override
    public final void onSuccess(final Object o) {
        final VCProto.ShowRemainingActionResponse showRemainingActionResponse = (VCProto.ShowRemainingActionResponse)o;
        Objects.toString(showRemainingActionResponse);
        AppPreferences.getInstance().putInt(showRemainingActionResponse.remaining, "show_fruit_remain");
    }

    @Override
    public final void onFail(final String s) {
    }
}
