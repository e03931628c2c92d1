// Stand-in for the chat SDK's call manager: keeps the table of calls and drives each one through the
// far side with CallIQ signals (invite, accept, reject, busy, cancel, connect, terminate, blur, VIP
// exchange, rtc). No media flows: once the peer accepts (its answer carries the STUN/TURN servers),
// the listener gets the steps a WebRTC session would report (ICE update, publish, stream added,
// established). An incoming invite rings: the call is stored and the ordered broadcast
// com.social.rtc_action_callin (extra call_sid) is sent; while another call runs it is answered busy.
package co.chatsdk.xmpp.webrtc.xmpp;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import co.chatsdk.core.session.NM;
import co.chatsdk.xmpp.XMPPManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class XMPPCallManager {

    public static final String ACTION_CALL_IN = "com.social.rtc_action_callin";
    public static final String EXTRA_CALL_SID = "call_sid";

    /** How long an outgoing call rings before it ends as "timeout". */
    public static long ringTimeoutMillis = 30000;

    private static final XMPPCallManager shared = new XMPPCallManager();

    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String clientIP;

    public static XMPPCallManager shared() {
        return shared;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public String getClientIP() {
        return clientIP;
    }

    public Call getCallById(String sid) {
        return sid == null ? null : calls.get(sid);
    }

    /** True when no call is ringing or running. */
    public boolean isIdle() {
        for (Call call : calls.values()) {
            if (!call.isCallEnded()) {
                return false;
            }
        }
        return true;
    }

    /** True when the call is unknown or over, or another call is ringing or running. */
    public boolean isNeedReject(String sid) {
        Call call = getCallById(sid);
        if (call == null || call.isCallEnded()) {
            return true;
        }
        for (Call other : calls.values()) {
            if (other != call && !other.isCallEnded()) {
                return true;
            }
        }
        return false;
    }

    private boolean signal(Call call, String action, String value) {
        try {
            CallIQ iq = new CallIQ(call.getSid(), action, value);
            iq.setTo(JidCreate.bareFrom(call.getPeer()));
            XMPPManager.shared().sendStanza(iq);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void changeState(Call call, Call.CallState state) {
        Call.CallState old = call.getCallState();
        call.setCallState(state);
        ICallListener listener = call.getCallListener();
        if (listener != null) {
            post(() -> listener.onCallStateChange(call.getSid(), old, state));
        }
    }

    private void error(Call call, Call.CallState state, String reason) {
        changeState(call, state);
        ICallListener listener = call.getCallListener();
        if (listener != null) {
            post(() -> listener.onCallError(call.getSid(), reason, "", System.currentTimeMillis()));
        }
    }

    private void terminate(Call call, Call.CallState state, String reason) {
        changeState(call, state);
        ICallListener listener = call.getCallListener();
        if (listener != null) {
            post(() -> listener.onCallTerminate(call.getSid(), call.getCallTime(), reason, "", System.currentTimeMillis()));
        }
    }

    /** The steps of a connecting session, ending with the call established. */
    private void establish(Call call) {
        changeState(call, Call.CallState.CONNECTING);
        long start = System.currentTimeMillis();
        ICallListener listener = call.getCallListener();
        String sid = call.getSid();
        if (listener != null) {
            post(() -> listener.onUpdateIce(sid));
            post(() -> listener.onCallToPublish(sid));
            post(() -> listener.onStreamAdded(sid));
            post(() -> listener.onPublishResult(sid, true, ""));
        }
        changeState(call, Call.CallState.CONNECTED);
        if (listener != null) {
            post(() -> listener.onCallEstablished(sid, System.currentTimeMillis() - start));
        }
    }

    /** Rings the callee through the far side. */
    public void sendP2pCall(Call call) {
        call.setCallRole(Call.CallRole.P2P_CALLER);
        calls.put(call.getSid(), call);
        changeState(call, Call.CallState.CALLING);
        if (!signal(call, "invite", call.getTransmitParams().toString())) {
            error(call, Call.CallState.TERMINATED, "send_failed");
            return;
        }
        mainHandler.postDelayed(() -> {
            if (call.getCallState() == Call.CallState.CALLING) {
                signal(call, "cancel", null);
                error(call, Call.CallState.TIMEOUT, "timeout");
            }
        }, ringTimeoutMillis);
    }

    public void sendCallCancel(String sid) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            signal(call, "cancel", null);
            terminate(call, Call.CallState.CANCEL, "self_cancel");
        }
    }

    public void sendCallReject(String sid) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            signal(call, "reject", null);
            terminate(call, Call.CallState.REJECT, "self_reject");
        }
    }

    /** For a ringing incoming call: answers it. For a connected call: tells the peer media flows. */
    public void sendRtcConnect(String sid) {
        Call call = getCallById(sid);
        if (call == null || call.isCallEnded()) {
            return;
        }
        if (call.getCallRole() == Call.CallRole.P2P_CALLEE && call.getCallState() == Call.CallState.RING) {
            if (signal(call, "accept", null)) {
                establish(call);
            } else {
                error(call, Call.CallState.TERMINATED, "send_failed");
            }
        } else {
            signal(call, "connect", null);
        }
    }

    public void sendRtcTerminate(String sid) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            signal(call, "terminate", null);
            terminate(call, Call.CallState.TERMINATED, "send_terminate");
        }
    }

    public void sendBlur(String sid, boolean blur) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            signal(call, "blur", String.valueOf(blur));
        }
    }

    public void sendVipChatExchangeInfo(String sid, boolean exchange) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            signal(call, "vip-info", String.valueOf(exchange));
        }
    }

    public void responseVipChat(String sid, Boolean accept) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            signal(call, "vip-response", String.valueOf(Boolean.TRUE.equals(accept)));
        }
    }

    /** A signal from the peer, as the XMPP connection received it. */
    public void onSignal(String fromJid, CallIQ iq) {
        Call call = getCallById(iq.sid);
        if ("invite".equals(iq.action)) {
            ring(fromJid, iq.sid, iq.value);
            return;
        }
        if (call == null || call.isCallEnded()) {
            return;
        }
        ICallListener listener = call.getCallListener();
        switch (iq.action) {
            case "accept":
                if (call.getCallState() == Call.CallState.CALLING) {
                    takeIceServers(call, iq.value);
                    establish(call);
                }
                break;
            case "reject":
                error(call, Call.CallState.REJECT, "reject");
                break;
            case "busy":
                error(call, Call.CallState.BUSY, "busy");
                break;
            case "cancel":
                error(call, Call.CallState.CANCEL, "canceled");
                break;
            case "terminate":
                terminate(call, Call.CallState.TERMINATED, "receive_terminate");
                break;
            case "blur":
                if (listener != null) {
                    post(() -> listener.onCallBlur(call.getSid(), Boolean.parseBoolean(iq.value)));
                }
                break;
            case "vip-info":
                if (listener != null) {
                    post(() -> listener.onVipCallInfo(call.getSid(), Boolean.parseBoolean(iq.value)));
                }
                break;
            case "vip-request":
                if (listener != null) {
                    post(() -> listener.onVipCall(call.getSid(), Call.VipCallStatus.REQUEST));
                }
                break;
            case "vip-response":
                if (listener != null) {
                    post(() -> listener.onVipCall(call.getSid(), Boolean.parseBoolean(iq.value)
                            ? Call.VipCallStatus.ACCEPT : Call.VipCallStatus.REFUSE));
                }
                break;
            case "rtc":
                call.getXmppChannel().deliver(iq.value, fromJid);
                break;
            default:
                break;
        }
    }

    /** The STUN/TURN servers the far side sends with an invite or an answer: a JSON list. */
    private static void takeIceServers(Call call, String value) {
        if (value == null || !value.startsWith("[")) {
            return;
        }
        try {
            JSONArray servers = new JSONArray(value);
            call.getIceServers().clear();
            for (int i = 0; i < servers.length(); i++) {
                JSONObject server = servers.getJSONObject(i);
                call.getIceServers().add(new Call.IceServer(server.getString("url"), server.optString("user"),
                        server.optString("password")));
            }
        } catch (JSONException e) {
            call.getIceServers().clear();
        }
    }

    private void ring(String fromJid, String sid, String value) {
        Call call = new Call(fromJid, NM.core().getCurrentUserEntityID(), Call.CallType.P2P, Call.CallStreams.VIDEO, "app_receiver");
        call.changeSid(sid);
        call.setCallRole(Call.CallRole.P2P_CALLEE);
        takeIceServers(call, value);
        boolean busy = !isIdle();
        calls.put(sid, call);
        if (busy) {
            signal(call, "busy", null);
            call.setCallState(Call.CallState.BUSY);
            return;
        }
        call.setCallState(Call.CallState.RING);
        if (context != null) {
            Intent intent = new Intent(ACTION_CALL_IN);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_CALL_SID, sid);
            post(() -> context.sendOrderedBroadcast(intent, null));
        }
    }
}
