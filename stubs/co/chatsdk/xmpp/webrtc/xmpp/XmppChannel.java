// Part of the call-signalling stand-in: the channel a call's RTC session sends its signalling JSON
// (offer, answer, candidates) to the peer through, as "rtc" call IQs over the XMPP connection.
package co.chatsdk.xmpp.webrtc.xmpp;

import co.chatsdk.xmpp.XMPPManager;

import org.jxmpp.jid.impl.JidCreate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XmppChannel {

    public interface Callback {
        void onResult(boolean success, String error);
    }

    public interface MessageListener {
        void onMessage(String json, String fromJid);
    }

    private final String sid;
    private String userId;
    public final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public XmppChannel(String sid) {
        this.sid = sid;
    }

    public void connect(String userId, Callback callback) {
        this.userId = userId;
        callback.onResult(XMPPManager.shared().isAuthenticated(), null);
    }

    public String getSid() {
        return sid;
    }

    public String getUserId() {
        return userId;
    }

    /** Sends the JSON to the peer; the callback, when given, hears whether it left. */
    public void sendMessage(String json, String peerJid, Callback callback) {
        try {
            CallIQ iq = new CallIQ(sid, "rtc", json);
            iq.setTo(JidCreate.bareFrom(peerJid));
            XMPPManager.shared().sendStanza(iq);
            if (callback != null) {
                callback.onResult(true, null);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(false, String.valueOf(e.getMessage()));
            }
        }
    }

    void deliver(String json, String fromJid) {
        for (MessageListener listener : listeners) {
            listener.onMessage(json, fromJid);
        }
    }
}
