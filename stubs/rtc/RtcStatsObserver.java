// Plain stand-in for the chat SDK's per-call RTC client (rtc, not served): hands a peer connection's
// statistics to a callback, or a failure once the client has no session left.
package rtc;

import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;

public class RtcStatsObserver implements StatsObserver {

    public final RtcClient client;
    public final ResultCallback<StatsReport[]> callback;

    public RtcStatsObserver(RtcClient client, ResultCallback<StatsReport[]> callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onComplete(StatsReport[] reports) {
        if (client.rtcSession == null) {
            callback.onFailure(new IllegalStateException("session released"));
        } else {
            callback.onSuccess(reports);
        }
    }
}
