/*
 * Callback receiving each changed main info response, or null once cleared.
 */
package app.maininfo;

import com.lorvavan.chat.protocol.nano.VCProto;

public interface MainInfoListener {
    void onMainInfoChanged(VCProto.MainInfoResponse info);
}
