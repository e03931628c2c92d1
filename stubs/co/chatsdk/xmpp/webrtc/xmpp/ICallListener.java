// Stand-in for the chat SDK's call listener: what XMPPCallManager reports about a call to the call
// screens.
package co.chatsdk.xmpp.webrtc.xmpp;

public interface ICallListener {

    void onCallStateChange(String sid, Call.CallState oldState, Call.CallState newState);

    void onUpdateIce(String sid);

    void onCallToPublish(String sid);

    void onStreamAdded(String sid);

    void onPublishResult(String sid, boolean success, String message);

    void onCallEstablished(String sid, long connectMillis);

    void onCallTerminate(String sid, long durationSeconds, String reason, String detail, long time);

    void onCallError(String sid, String reason, String detail, long time);

    void onFaceRecognition(String sid, boolean recognised);

    void onVipCall(String sid, Call.VipCallStatus status);

    void onVipCallInfo(String sid, boolean exchange);

    void onCallBlur(String sid, boolean blurred);
}
