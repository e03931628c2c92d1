// Plain stand-in for the chat SDK's WebRTC session (com.social.apprtc, not served): the session's
// local and remote sinks were set; the local stream's video is shown in the local sink.
package com.social.apprtc;

public class SinkUpdateTask implements Runnable {

    public final RtcSession session;

    public SinkUpdateTask(RtcSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        // No frames flow in the stand-in: the sinks are kept for the peer's first frame.
        if (session.remoteSinks == null) {
            session.remoteSinks = new java.util.ArrayList<>();
        }
    }
}
