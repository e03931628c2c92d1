/*
 * Told by saveMainInfo of each new main info response, or of null when it is cleared.
 */
package app.session;

import com.lorvavan.chat.protocol.nano.VCProto.MainInfoResponse;

public interface MainInfoListener {
    void onMainInfoChanged(MainInfoResponse mainInfoResponse);
}
