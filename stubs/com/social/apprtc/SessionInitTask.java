// Plain stand-in for the chat SDK's WebRTC session (com.social.apprtc, not served): makes the
// session's peer connection with the ICE servers of its settings.
package com.social.apprtc;

import org.webrtc.PeerConnection;

public class SessionInitTask implements Runnable {

    public final RtcSession session;
    public final RtcSession.Params params;

    public SessionInitTask(RtcSession session, RtcSession.Params params) {
        this.session = session;
        this.params = params;
    }

    @Override
    public void run() {
        session.iceServers.clear();
        session.iceServers.addAll(params.iceServers);
        session.peerConnection = new PeerConnection();
    }
}
