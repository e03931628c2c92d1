// Far-side stand-in for an anchor (a host the user chats with and calls): lives on farside.ChatServer
// and answers from its own state. A text gets a reply that quotes it and counts the user's messages;
// a gift gets a thank-you naming it. A call is answered after answerDelayMillis when the anchor is
// online and free, answered "busy" when busy or in another call, "reject" when rejectCalls is set,
// and left ringing when offline; a user who accepts its call-back request is rung. Test and start
// code drive the rest: status changes, clips, manager messages, call-back requests, incoming calls
// and hang-ups.
package farside;

import co.chatsdk.core.types.AnchorState;
import co.chatsdk.xmpp.iq.CallbackIQ;
import co.chatsdk.xmpp.webrtc.xmpp.CallIQ;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StandInAnchor {

    public final String jid;
    public final String name;
    public volatile AnchorState state = AnchorState.online;
    public volatile boolean rejectCalls;
    public volatile long answerDelayMillis = 200;
    /** The call this anchor is in (ringing or connected), or null. */
    public volatile String callSid;
    private volatile String callPeer;

    private final ChatServer server;
    private final Map<String, Integer> messageCounts = new ConcurrentHashMap<>();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        java.lang.Thread thread = new java.lang.Thread(r, "farside-anchor");
        thread.setDaemon(true);
        return thread;
    });

    StandInAnchor(ChatServer server, String jid, String name) {
        this.server = server;
        this.jid = jid;
        this.name = name;
    }

    String presenceXml(String toJid) {
        String profile = new JSONObject(Map.of("name", name)).toString();
        if (state == AnchorState.offline) {
            return "<presence type='unavailable' from='" + jid + "/anchor' to='" + toJid + "'/>";
        }
        return "<presence from='" + jid + "/anchor' to='" + toJid + "'>"
                + (state == AnchorState.busy ? "<show>dnd</show>" : state == AnchorState.idle ? "<show>away</show>" : "")
                + "<status>" + StringUtils.escapeForXmlText(profile) + "</status></presence>";
    }

    public void setState(AnchorState state) {
        this.state = state;
        server.broadcastPresence(this);
    }

    void onMessage(String fromJid, int type, String body) {
        int count = messageCounts.merge(fromJid, 1, Integer::sum);
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (Exception e) {
            return;
        }
        String reply;
        if (type == 0) {
            reply = name + " read your message " + count + ": \"" + json.optString("text") + "\"";
        } else if (type == 13) {
            reply = "Thank you for the " + json.optString("text", "gift") + "!";
        } else {
            return;
        }
        scheduler.execute(() -> server.sendChat(jid, fromJid, 0, new JSONObject(Map.of("text", reply)).toString()));
    }

    /** The anchor's clips: id, thumbnail, url, price, public. */
    public final List<JSONObject> videos = new CopyOnWriteArrayList<>();
    /** The users' answers to call-back requests, as "jid accepted|refused reason". */
    public final List<String> callbackReplies = new CopyOnWriteArrayList<>();

    public void addVideo(String id, String thumbnail, String url, int price, boolean isPublic) {
        videos.add(new JSONObject(Map.of("id", id, "thumbnail", thumbnail, "url", url, "price", price, "public", isPublic)));
    }

    /** A user accepted (the anchor then rings the user) or refused a call-back request. */
    void onCallbackReply(String userJid, boolean accept, String reason) {
        callbackReplies.add(userJid + (accept ? " accepted " : " refused ") + reason);
        if (accept && state != AnchorState.offline && callSid == null) {
            scheduler.execute(() -> call(userJid));
        }
    }

    /** Sends the user a manager message (type 18) that the app shows as a pop-up. */
    public void sendManagerMessage(String toJid, String title, String text) {
        server.sendChat(jid, toJid, 18, new JSONObject(Map.of("text", text, "message-title", title,
                "message-pop", true)).toString());
    }

    /**
     * Asks the user to call this anchor back. The request is pushed as an IQ of type result: Smack
     * hands IQ requests to their handler only, and the app reads this one with stanza listeners.
     */
    public void requestCallback(String toJid) {
        server.sendIq("result", jid + "/anchor", toJid, new CallbackIQ(jid, "anchor").getChildElementXML().toString());
    }

    /** Rings the user. */
    public String call(String toJid) {
        callSid = UUID.randomUUID().toString();
        callPeer = toJid;
        signal(toJid, callSid, "invite", null);
        return callSid;
    }

    /** Ends the running call from the anchor's side. */
    public void hangUp() {
        if (callSid != null) {
            signal(callPeer, callSid, "terminate", null);
            callSid = null;
        }
    }

    private void signal(String toJid, String sid, String action, String value) {
        server.sendIq("set", jid + "/anchor", toJid, new CallIQ(sid, action, value).getChildElementXML().toString());
    }

    void onIq(String fromJid, IQ iq) {
        if (!(iq instanceof CallIQ)) {
            return;
        }
        CallIQ signal = (CallIQ) iq;
        switch (signal.action) {
            case "invite":
                if (state == AnchorState.offline) {
                    return;
                }
                if (state == AnchorState.busy || callSid != null) {
                    signal(fromJid, signal.sid, "busy", null);
                } else if (rejectCalls) {
                    signal(fromJid, signal.sid, "reject", null);
                } else {
                    callSid = signal.sid;
                    callPeer = fromJid;
                    scheduler.schedule(() -> {
                        if (signal.sid.equals(callSid)) {
                            signal(fromJid, signal.sid, "accept", null);
                        }
                    }, answerDelayMillis, TimeUnit.MILLISECONDS);
                }
                break;
            case "cancel":
            case "reject":
            case "terminate":
            case "busy":
                if (signal.sid.equals(callSid)) {
                    callSid = null;
                }
                break;
            case "vip-info":
                signal(fromJid, signal.sid, "vip-response", String.valueOf(state == AnchorState.online));
                break;
            default:
                break;
        }
    }
}
