// Plain stand-in for the chat SDK's per-call RTC client (rtc, not served): holds the call's channel,
// its session and the remote sinks, and passes the session's events to its callback. No media
// engine runs under it.
package rtc;

import android.content.Context;

import co.chatsdk.xmpp.webrtc.xmpp.XmppChannel;

import com.social.apprtc.RtcManager;
import com.social.apprtc.RtcSession;

import org.webrtc.SurfaceViewRenderer;

import java.util.ArrayList;

public class RtcClient {

    /** Who hears the client: the session's events and its failures. */
    public interface Callback extends RtcSession.FirstFrameListener {
        void onRtcError(String sid, String detail);
    }

    public final Context appContext;
    public final RtcSession.Params sessionParams = new RtcSession.Params(RtcManager.instance.iceServers);
    public final ArrayList<SurfaceViewRenderer> remoteSinks = new ArrayList<>();
    public Callback callback;
    public XmppChannel xmppChannel;
    public RtcSession rtcSession;
    public boolean published;

    public final RtcSession.FirstFrameListener sessionListener = new RtcSession.FirstFrameListener() {
        @Override
        public void onRtcConnected(String sid) {
            if (callback != null) {
                callback.onRtcConnected(sid);
            }
        }

        @Override
        public void onFirstFrameRendered() {
            if (callback != null) {
                callback.onFirstFrameRendered();
            }
        }
    };

    public RtcClient(Context context, Callback callback) {
        this.appContext = context.getApplicationContext();
        this.callback = callback;
    }

    /** A step of the session failed: the callback ends the call with it. */
    public void reportError(String detail) {
        if (callback != null && xmppChannel != null) {
            callback.onRtcError(xmppChannel.getSid(), detail);
        }
    }

    public void release() {
        if (rtcSession != null) {
            rtcSession.release();
            rtcSession = null;
        }
        remoteSinks.clear();
        xmppChannel = null;
        published = false;
    }
}
