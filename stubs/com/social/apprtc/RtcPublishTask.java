// Plain stand-in for the chat SDK's WebRTC session (com.social.apprtc, not served): publishes the
// local stream by sending the peer an offer over the call's channel; the send's result goes to the
// publish listener.
package com.social.apprtc;

import co.chatsdk.xmpp.webrtc.xmpp.XmppChannel;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStream;

public class RtcPublishTask implements Runnable {

    public final XmppChannel.Callback publishListener;
    public final RtcSession session;

    public RtcPublishTask(rtc.PublishListener publishListener) {
        this.publishListener = publishListener;
        this.session = publishListener.client.rtcSession;
    }

    @Override
    public void run() {
        if (session == null || session.peerConnection == null) {
            publishListener.onResult(false, "no session");
            return;
        }
        MediaStream stream = session.localStream;
        try {
            JSONObject offer = new JSONObject();
            offer.put("type", "offer");
            offer.put("sdp", "v=0 stream " + (stream == null ? "" : stream.label())
                    + " video " + (stream == null ? 0 : stream.videoTracks.size())
                    + " audio " + (stream == null ? 0 : stream.audioTracks.size()));
            session.xmppChannel.sendMessage(offer.toString(), session.peerJid, publishListener);
        } catch (JSONException e) {
            publishListener.onResult(false, e.getMessage());
        }
    }
}
