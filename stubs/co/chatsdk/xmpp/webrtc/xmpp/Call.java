// Stand-in for the chat SDK's Call: one video call between the signed-in user and a peer, its state
// as XMPPCallManager moves it, and the listener and parameters the call screens attach.
package co.chatsdk.xmpp.webrtc.xmpp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Call {

    public enum CallState { IDLE, CALLING, RING, CONNECTING, CONNECTED, CANCEL, REJECT, BUSY, TIMEOUT, TERMINATED }

    public enum CallType { P2P }

    public enum CallStreams { VIDEO, AUDIO }

    public enum CallRole { P2P_CALLER, P2P_CALLEE }

    public enum VipCallStatus { REQUEST, ACCEPT, REFUSE }

    public interface OnSidChangeListener {
        void onSidChanged(String newSid);
    }

    public static class IceServer {
        public final String url;
        public final String user;
        public final String password;

        public IceServer(String url, String user, String password) {
            this.url = url;
            this.user = user;
            this.password = password;
        }
    }

    private String sid = UUID.randomUUID().toString();
    private final String caller;
    private final String callee;
    private final CallType callType;
    private final CallStreams callStreams;
    private final String source;
    private CallState callState = CallState.IDLE;
    private CallState oldState = CallState.IDLE;
    private CallRole callRole = CallRole.P2P_CALLER;
    private ICallListener callListener;
    private OnSidChangeListener onSidChangeListener;
    private final Map<String, String> transmitParams = new HashMap<>();
    private final List<IceServer> iceServers = new ArrayList<>();
    private XmppChannel xmppChannel;
    private Object rtcService;
    private boolean swap;
    private boolean specialCall;
    private long callStartTime;
    private long connectedTime;
    private long endTime;

    public Call(String caller, String callee, CallType callType, CallStreams callStreams, String source) {
        this.caller = caller;
        this.callee = callee;
        this.callType = callType;
        this.callStreams = callStreams;
        this.source = source;
    }

    public String getSid() {
        return sid;
    }

    void changeSid(String newSid) {
        String old = sid;
        sid = newSid;
        if (onSidChangeListener != null && !old.equals(newSid)) {
            onSidChangeListener.onSidChanged(newSid);
        }
    }

    public String getCaller() {
        return caller;
    }

    public String getCallee() {
        return callee;
    }

    /** The other end of the call, seen from this user. */
    public String getPeer() {
        return callRole == CallRole.P2P_CALLER ? callee : caller;
    }

    public CallType getCallType() {
        return callType;
    }

    public CallStreams getCallStreams() {
        return callStreams;
    }

    public CallState getCallState() {
        return callState;
    }

    public CallState getOldState() {
        return oldState;
    }

    void setCallState(CallState state) {
        oldState = callState;
        callState = state;
        if (state == CallState.CONNECTED) {
            connectedTime = System.currentTimeMillis();
        } else if (isCallEnded() && endTime == 0) {
            endTime = System.currentTimeMillis();
        }
    }

    public boolean isCallEnded() {
        return callState == CallState.CANCEL || callState == CallState.REJECT || callState == CallState.BUSY
                || callState == CallState.TIMEOUT || callState == CallState.TERMINATED;
    }

    /** Seconds the call has been (or was) connected. */
    public long getCallTime() {
        if (connectedTime == 0) {
            return 0;
        }
        return ((endTime == 0 ? System.currentTimeMillis() : endTime) - connectedTime) / 1000;
    }

    public CallRole getCallRole() {
        return callRole;
    }

    public void setCallRole(CallRole callRole) {
        this.callRole = callRole;
    }

    public String getSource() {
        return source;
    }

    public String getCallSource() {
        return source == null ? "" : source;
    }

    public XmppChannel getXmppChannel() {
        if (xmppChannel == null) {
            xmppChannel = new XmppChannel(sid);
        }
        return xmppChannel;
    }

    public List<IceServer> getIceServers() {
        return iceServers;
    }

    public ICallListener getCallListener() {
        return callListener;
    }

    public void setCallListener(ICallListener callListener) {
        this.callListener = callListener;
    }

    public void setOnSidChangeListener(OnSidChangeListener listener) {
        this.onSidChangeListener = listener;
    }

    public void setSwap(boolean swap) {
        this.swap = swap;
    }

    public boolean isSwap() {
        return swap;
    }

    public void setRtcService(Object rtcService) {
        this.rtcService = rtcService;
    }

    public Object getRtcService() {
        return rtcService;
    }

    public void setSpecialCall(boolean specialCall) {
        this.specialCall = specialCall;
    }

    public boolean isSpecialCall() {
        return specialCall;
    }

    public void setCallStartTime(long callStartTime) {
        this.callStartTime = callStartTime;
    }

    public long getCallStartTime() {
        return callStartTime;
    }

    public void putTransmitParam(String key, String value) {
        transmitParams.put(key, value);
    }

    public Map<String, String> getTransmitParams() {
        return transmitParams;
    }
}
