// Far-side stand-in for an anchor (a host the user chats with and calls): lives on farside.ChatServer
// and answers from its own state. A text gets a reply that quotes it and counts the user's messages;
// a gift gets a thank-you naming it, each a moment later, as a person's reply comes. A call is
// answered after answerDelayMillis when the anchor is online and free, answered "busy" when busy or in another call, "reject" when rejectCalls is set,
// and left ringing when offline; an RTC offer in its call gets an answer; a user who accepts its
// call-back request calls it; its answered and ended calls are reported to the server. Test and start code drive the rest: status changes, clips, messages,
// call-back requests, incoming calls, blur and VIP-exchange offers in a call, and hang-ups (a cancel
// while the call still rings).
package farside;

import co.chatsdk.core.types.AnchorState;
import co.chatsdk.xmpp.iq.CallbackIQ;
import co.chatsdk.xmpp.webrtc.xmpp.CallIQ;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONArray;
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
    /** The anchor's country, avatar and price per call minute, as the backend knows the anchor: set by the backend stand-in. */
    public volatile String countryCode;
    public volatile String avatarUrl;
    public volatile int videoChatPrice;
    public volatile AnchorState state = AnchorState.online;
    public volatile boolean rejectCalls;
    public volatile long answerDelayMillis = 200;
    static final long REPLY_DELAY_MILLIS = 300;
    /** The call this anchor is in (ringing or connected), or null. */
    public volatile String callSid;
    private volatile String callPeer;
    /** Whether the running call was answered (else it is still ringing), and when. */
    private volatile boolean callAnswered;
    private volatile long answeredAt;
    /** The user's blur switch in the running call, and the user's answer to a VIP exchange offer. */
    public volatile boolean userBlurred;
    public volatile Boolean vipAnswer;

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

    /** The anchor's public profile, as the SDK keeps it in a user's METADATA. */
    String profile() {
        JSONObject profile = new JSONObject(Map.of("name", name));
        try {
            profile.putOpt("country-code", countryCode).putOpt("avatar-url", avatarUrl);
        } catch (org.json.JSONException ignored) {
            // the keys are strings: nothing to refuse
        }
        return profile.toString();
    }

    String presenceXml(String toJid) {
        String profile = profile();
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
        scheduler.schedule(() -> server.sendChat(jid, fromJid, 0, new JSONObject(Map.of("text", reply)).toString()),
                REPLY_DELAY_MILLIS, TimeUnit.MILLISECONDS);
    }

    /** The anchor's clips: id, thumbnail, url, price, public. */
    public final List<JSONObject> videos = new CopyOnWriteArrayList<>();
    /** The users' answers to call-back requests, as "jid accepted|refused reason". */
    public final List<String> callbackReplies = new CopyOnWriteArrayList<>();

    public void addVideo(String id, String thumbnail, String url, int price, boolean isPublic) {
        videos.add(new JSONObject(Map.of("id", id, "thumbnail", thumbnail, "url", url, "price", price, "public", isPublic)));
    }

    /** A user accepted (the user's app then places the call) or refused a call-back request. */
    void onCallbackReply(String userJid, boolean accept, String reason) {
        callbackReplies.add(userJid + (accept ? " accepted " : " refused ") + reason);
    }

    /**
     * Sends the user a message of any kind the app shows (6 sticker, 2 picture, 3 voice, 17 video
     * invite, 19 gift demand ...), its content given as the message JSON.
     */
    public void send(String toJid, int type, JSONObject content) {
        server.sendChat(jid, toJid, type, content.toString());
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
        callAnswered = false;
        signal(toJid, callSid, "invite", new JSONArray(server.iceServers).toString());
        return callSid;
    }

    /** Ends the running call from the anchor's side: hangs up an answered call, cancels a ringing one. */
    public void hangUp() {
        if (callSid != null) {
            signal(callPeer, callSid, callAnswered ? "terminate" : "cancel", null);
            ended();
        }
    }

    /** Blurs (or clears) the anchor's picture in the running call. */
    public void blur(boolean on) {
        if (callSid != null) {
            signal(callPeer, callSid, "blur", String.valueOf(on));
        }
    }

    /** Offers the user to exchange contact details (a VIP chat) in the running call. */
    public void offerVipExchange() {
        if (callSid != null) {
            vipAnswer = null;
            signal(callPeer, callSid, "vip-request", "true");
        }
    }

    /** The running call is answered: the server reports it (the backend bills it). */
    private void answered() {
        callAnswered = true;
        answeredAt = System.currentTimeMillis();
        server.reportCall(callSid, callPeer, jid, 0);
    }

    /** The running call ends: an answered one is reported with its seconds. */
    private void ended() {
        if (callAnswered) {
            server.reportCall(callSid, callPeer, jid, Math.max(1, (System.currentTimeMillis() - answeredAt + 999) / 1000));
        }
        callAnswered = false;
        callSid = null;
    }

    private void signal(String toJid, String sid, String action, String value) {
        server.sendIq("set", jid + "/anchor", toJid, new CallIQ(sid, action, value).getChildElementXML().toString());
    }

    /** The peer's side of the RTC exchange: an offer in the running call gets an answer, with no media. */
    private void answerRtc(String fromJid, CallIQ signal) {
        try {
            JSONObject message = new JSONObject(signal.value);
            if (signal.sid.equals(callSid) && "offer".equals(message.optString("type"))) {
                JSONObject answer = new JSONObject().put("type", "answer")
                        .put("sdp", "v=0 answer to " + message.optString("sdp").length() + " bytes from " + jid);
                signal(fromJid, signal.sid, "rtc", answer.toString());
            }
        } catch (org.json.JSONException ignored) {
            // not JSON: nothing to answer
        }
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
                    callAnswered = false;
                    scheduler.schedule(() -> {
                        if (signal.sid.equals(callSid)) {
                            answered();
                            signal(fromJid, signal.sid, "accept", new JSONArray(server.iceServers).toString());
                        }
                    }, answerDelayMillis, TimeUnit.MILLISECONDS);
                }
                break;
            case "cancel":
            case "reject":
            case "terminate":
            case "busy":
                if (signal.sid.equals(callSid)) {
                    ended();
                }
                break;
            case "accept":
                if (signal.sid.equals(callSid)) {
                    answered();
                }
                break;
            case "blur":
                userBlurred = Boolean.parseBoolean(signal.value);
                break;
            case "vip-info":
                signal(fromJid, signal.sid, "vip-response", String.valueOf(state == AnchorState.online));
                break;
            case "vip-response":
                vipAnswer = Boolean.parseBoolean(signal.value);
                break;
            case "rtc":
                answerRtc(fromJid, signal);
                break;
            default:
                break;
        }
    }
}
