// Plain stand-in for the chat SDK's WebRTC session (com.social.apprtc, not served): one peer
// connection per call over the call's XMPP channel, with no media engine. An offer goes to the peer
// as JSON over the channel; the peer's answer completes the exchange, and with a remote sink set the
// first remote frame is reported as rendered (no frames are decoded here).
package com.social.apprtc;

import android.content.Context;

import co.chatsdk.xmpp.webrtc.xmpp.Call;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;
import co.chatsdk.xmpp.webrtc.xmpp.XmppChannel;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class RtcSession {

    /** What a call screen hears of its session. */
    public interface FirstFrameListener {
        void onRtcConnected(String sid);

        void onFirstFrameRendered();
    }

    /** The session's settings: the ICE servers its peer connection is made with. */
    public static class Params {
        public final List<PeerConnection.IceServer> iceServers;

        public Params(List<PeerConnection.IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public final Context context;
    public final XmppChannel xmppChannel;
    public final String sid;
    public final String peerJid;
    /** Runs the session's steps in order; the stand-in has no engine thread, so they run at once. */
    public final Executor executor = Runnable::run;
    public final List<FirstFrameListener> listeners = new CopyOnWriteArrayList<>();
    public final List<PeerConnection.IceServer> iceServers = new ArrayList<>();
    public PeerConnection peerConnection;
    public MediaStream localStream;
    public SurfaceViewRenderer localSink;
    public List<SurfaceViewRenderer> remoteSinks = new ArrayList<>();
    public boolean connected;
    public String remoteDescription;
    private final XmppChannel.MessageListener messageListener = this::onMessage;

    public RtcSession(Context context, XmppChannel xmppChannel) {
        this.context = context;
        this.xmppChannel = xmppChannel;
        this.sid = xmppChannel.getSid();
        Call call = XMPPCallManager.shared().getCallById(sid);
        this.peerJid = call == null ? null : call.getPeer();
        xmppChannel.listeners.add(messageListener);
    }

    /** The peer's signalling: its answer to the offer sent by RtcPublishTask. */
    void onMessage(String json, String fromJid) {
        try {
            JSONObject message = new JSONObject(json);
            if ("answer".equals(message.optString("type")) && peerConnection != null) {
                remoteDescription = message.optString("sdp");
                if (!remoteSinks.isEmpty()) {
                    for (FirstFrameListener listener : listeners) {
                        listener.onFirstFrameRendered();
                    }
                }
            }
        } catch (JSONException e) {
            // not a session message
        }
    }

    public void release() {
        xmppChannel.listeners.remove(messageListener);
        listeners.clear();
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
        localStream = null;
        connected = false;
    }
}
