// Plain stand-in for the chat SDK's per-call RTC client (rtc, not served): the session's connect
// result; a failure is reported through the client.
package rtc;

import co.chatsdk.xmpp.webrtc.xmpp.XmppChannel;

public class ConnectListener implements XmppChannel.Callback {

    public final RtcClient client;

    public ConnectListener(RtcClient client) {
        this.client = client;
    }

    @Override
    public void onResult(boolean success, String error) {
        if (!success) {
            client.reportError("connect failed: " + error);
        }
    }
}
