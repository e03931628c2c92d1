// Plain stand-in for the chat SDK's per-call RTC client (rtc, not served): the result of sending the
// offer that publishes the local stream; a failure is reported through the client.
package rtc;

import co.chatsdk.xmpp.webrtc.xmpp.XmppChannel;

public class PublishListener implements XmppChannel.Callback {

    public final RtcClient client;

    public PublishListener(RtcClient client) {
        this.client = client;
    }

    @Override
    public void onResult(boolean success, String error) {
        client.published = success;
        if (!success) {
            client.reportError("publish failed: " + error);
        }
    }
}
