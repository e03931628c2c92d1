// Plain stand-in for the chat SDK's WebRTC session (com.social.apprtc, not served): the channel's
// connect result; a connected session tells its listeners, and the result goes on to the client.
package com.social.apprtc;

import co.chatsdk.xmpp.webrtc.xmpp.XmppChannel;

public class ConnectCallback implements XmppChannel.Callback {

    public final RtcSession session;
    public final XmppChannel.Callback listener;

    public ConnectCallback(RtcSession session, XmppChannel.Callback listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, String error) {
        session.connected = success;
        if (success) {
            for (RtcSession.FirstFrameListener sessionListener : session.listeners) {
                sessionListener.onRtcConnected(session.sid);
            }
        }
        listener.onResult(success, error);
    }
}
