/*
 * Base fragment for a one-to-one video call that drives a Call object from the XMPP call manager
 * through the shared CameraPreviewManager singleton. onActivityCreated creates the main-thread
 * handler, registers for camera errors, calls startCall and registers an incoming-call broadcast
 * receiver. startCall either builds an outgoing call (CALL mode) or attaches to an existing
 * incoming call by id (RING mode). The call listener callbacks log analytics events and post UI
 * work to mainHandler; onUpdateIce rebuilds the RTC session's peer client, and onCallToPublish
 * adds a local stream and queues an offer. releaseCall tears down the session, the remote renderer
 * and the listener; subclasses supply onProfileLoaded, onCallFailed and onCallReady.
 */
package app.call.ring;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import co.chatsdk.core.dao.User;
import co.chatsdk.xmpp.webrtc.xmpp.Call;
import co.chatsdk.xmpp.webrtc.xmpp.ICallListener;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.fragment.RingCallInRejectReceiver;
import com.parau.videochat.R;

import com.lorvavan.chat.module.live.CallStateHolder;

import co.chatsdk.core.session.NM;

import co.chatsdk.xmpp.ServiceConfigurator;
import co.chatsdk.core.types.AnchorState;

import com.lorvavan.chat.module.live.CallState;
import app.camera.monitor.CameraPreviewManager;
import app.camera.monitor.VideoFrameFilter;
import app.chat.util.ChatUtils;
import prefs.AppPreferences;
import app.session.SessionManager;
import util.FileUtils;
import app.analytics.EventLogger;
import com.lorvavan.chat.utility.DimenUtils;

import rtc.peer.CallStreamStarter;
import rtc.peer.PeerClient;
import rtc.peer.PeerConnectCallback;
import rtc.peer.PeerOfferTask;
import rtc.peer.PeerStarter;
import rtc.peer.WebRtcUtils;
import rtc.session.PublishCallback;
import rtc.session.RtcSession;
import rtc.session.RtcStateCallback;
import rtc.signal.SignalingClient;

import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;

public abstract class CallFragment extends RxFragment implements ICallListener, CameraPreviewManager.ErrorListener {
    /**
     * Current call: set by startCall, refreshed from the manager in onUpdateIce and set to null by
     * releaseCall. Most callbacks compare its sid with the sid they receive before acting on it.
     */
    public Call call;
    public User callUser;
    public String remoteJid;

    /**
     * Base for the elapsed-seconds values reported in onCallTerminate and onCallEstablished; it is
     * not assigned in this class.
     */
    public long startTime;
    /**
     * Wall-clock milliseconds, stamped in onCallEstablished.
     */
    public long establishTime;
    /**
     * Read together with isStopped in onActivityCreated to decide whether to leave when there is
     * no network; neither is assigned in this class.
     */
    public boolean isPaused;
    public boolean isStopped;
    public AnchorState anchorState = null;

    /**
     * Shared app state whose mode, CALL or RING, picks the branch taken in startCall.
     */
    public CallStateHolder callModeHolder = App.instance.appState;
    public volatile boolean isVipChat = false;
    public boolean isConnecting = false;
    /**
     * Created in onActivityCreated, so every post made from the call callbacks depends on that
     * method having run first.
     */
    public Handler mainHandler; //主线程的handler
    public String source;
    /**
     * Registered at the end of onActivityCreated and unregistered in onDestroy.
     */
    public BroadcastReceiver callInReceiver;
    public long lastEventTime;
    public Set<io.reactivex.disposables.Disposable> disposables = new HashSet<>();
    /**
     * Reset to false each time startCall runs.
     */
    public AtomicBoolean isBusy = new AtomicBoolean(false);
    public AtomicBoolean isRinging = new AtomicBoolean(false);
    public String state = "initialize";
    /**
     * Reported under the "source" key in the error, terminate and state-change events; it is not
     * assigned in this class.
     */
    public String sourceName;
    /**
     * ConcurrentHashMap rejects null values, so every put here throws NullPointerException when
     * the value is null, for example a null callee.
     */
    public Map<String, Object> eventParams = new ConcurrentHashMap<>();

    /**
     * Static hook used by the runnables posted from onCallError and onCallTerminate to copy call
     * info into eventParams before the call is released.
     */
    public static void reportCallData(CallFragment self) {
        self.putCallInfo();
    }

    /**
     * Teardown order matters. The session is released and unhooked from the singleton first, so
     * that onUpdateIce and onCallToPublish later find no session and skip their work. Next the
     * remote view is detached and released. Finally the listener is removed and a last putCallInfo
     * snapshot is taken. In this class, releaseCall is reached through mainHandler posts.
     */
    public void releaseCall() {
        CameraPreviewManager manager = CameraPreviewManager.INSTANCE;
        RtcSession session = manager.session;
        if (session != null) {
            session.release();
            manager.session.stateListener = null;
            manager.session = null;
            manager.sessionObserver = null;
        }
        SurfaceView remoteView = manager.remoteRenderer;
        if (remoteView != null) {
            // The view must be removed from its parent before the renderer is released and the
            // field is cleared.
            if (remoteView.getParent() != null) {
                ((ViewGroup) manager.remoteRenderer.getParent()).removeView(manager.remoteRenderer);
            }
            // The renderer is captured in a local variable because the release runs later inside
            // the observable, after the field has already been set to null.
            SurfaceViewRenderer renderer = manager.remoteRenderer;
            FileUtils.subscribe(Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                CameraPreviewManager.releaseRenderer(renderer, emitter);
            }));
            manager.remoteRenderer = null;
        }

        if (call != null) {
            call.setCallListener(null);
            // This must run before call is set to null, because putCallInfo returns early when
            // there is no call.
            putCallInfo();
        }
        call = null;
    }


    /**
     * Sent to the peer as the "enable_call_back" transmit parameter in startCall.
     */
    public boolean isCallBackEnabled() {
        return SessionManager.getInstance().isCallbackEnabled();
    }

    public void finishActivity() {
        Activity activity = getActivity();
        if(activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Returns null when the fragment is detached or hosted by any activity other than
     * LiveActivity.
     */
    public String getRootSource() {
       if (getActivity() instanceof LiveActivity) {
           return ((LiveActivity) getActivity()).rootSource;
       }
       return null;
    }


    /**
     * Overwrites the same five keys on each call, so eventParams holds only the latest snapshot of
     * the current call.
     */
    public final void putCallInfo() {
        if (call == null) {
            return;
        }

        eventParams.put("target_jid", call.getCallee());
        eventParams.put("call_sid", call.getSid());
        eventParams.put("new_state", call.getCallState().name());
        eventParams.put("old_state", call.getOldState().name());
        eventParams.put("duration", call.getCallTime());
    }

    /**
     * The jid is mapped to a User loaded through NM.core(). The consumer stores that user in
     * callUser and hands its UserProfile conversion to the subclass. bindUntilDestroy stops
     * delivery once the fragment reaches DESTROY.
     */
    public void loadCallee(String jid) {
        FileUtils.subscribe(Observable.just(jid).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) throws Exception {
                String s = (String) o;
                return NM.core().loadUserFromJid(s);
            }
        }), bindUntilDestroy(), new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                User u = (User) o;
                callUser = u;
                onProfileLoaded(UserProfile.convert(u));
            }
        });

    }

    /**
     * Called from loadCallee's consumer with the profile of the remote party.
     */
    public abstract void onProfileLoaded(UserProfile profile);

    @Override
    public void onActivityCreated(Bundle bundle) {
        // From here on the order matters: the handler exists before startCall, whose callbacks
        // post to it, and the camera is initialized before the call starts.
        super.onActivityCreated(bundle);

        mainHandler = new Handler(Looper.getMainLooper());
        // Leave when paused or stopped without a network connection
        if ((isPaused || isStopped) && !DimenUtils.isNetworkAvailable((Context) getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.error_no_network_des), Toast.LENGTH_SHORT).show();
            // Returning here skips registering the receiver; the unregister in onDestroy then
            // fails, and its try block catches the error.
            getActivity().finish();
            return;
        }
        if (getArguments() != null) {
            // Defaults to an empty string when the key is missing; it stays null when there are no
            // arguments at all.
            source = getArguments().getString("source", "");
        }

        CameraPreviewManager.INSTANCE.addErrorListener(this);
        CameraPreviewManager.INSTANCE.initialize();
        // isAutoStart returns true here; a subclass can override it and call startCall later.
        if (isAutoStart()) {
            startCall();
        }
        callInReceiver = new RingCallInRejectReceiver(this);
        IntentFilter intentFilter = new IntentFilter("com.social.rtc_action_callin");
        // Priority 1000 places this receiver early in the order for ordered broadcasts of this
        // action.
        intentFilter.setPriority(1000);
        App.instance.registerReceiver(callInReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        CameraPreviewManager.INSTANCE.removeErrorListener(this);
        // Wrapped in try because the receiver may never have been registered.
        try {
            App.instance.unregisterReceiver(callInReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches read getArguments() without a null check. In CALL mode, a missing account or
     * contact finishes the activity. Otherwise an outgoing P2P video call is built with the
     * transmit parameters, listener, caller role and swap flag, and the remote renderer is
     * prepared before the onPublishStart hook runs.
     */
    public void startCall() {
        isBusy.set(false);
        if (callModeHolder.getMode() == CallState.CALL) {
            String account = getArguments().getString("EXTRA_ACCOUNT");
            String contact = getArguments().getString("EXTRA_CONTACT");
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(contact)) {
                getActivity().finish();
                return;
            }
            remoteJid = contact;
            loadCallee(contact);

            call = new Call(account, contact, Call.CallType.P2P, Call.CallStreams.VIDEO, getRootSource());
            call.putTransmitParam("enable_call_back", String.valueOf(isCallBackEnabled()));
            call.putTransmitParam("resource_name", ServiceConfigurator.preferences.getString("xmpp_resource"));
            call.setCallListener(this);
            call.setCallRole(Call.CallRole.P2P_CALLER);
            call.setSwap(isSwapCamera());
            CameraPreviewManager.INSTANCE.initRemoteRenderer();
            onPublishStart(isVideoMuted());
        } else if (callModeHolder.getMode() == CallState.RING) {
            String callId = getArguments().getString("callid");
            call = XMPPCallManager.shared().getCallById(callId);
            if (call == null) {
                getActivity().finish();
                return;
            }
            String stateMessage = "CALL PHONE:" + call.getCallState();
            remoteJid = call.getCaller();
            if(call.isCallEnded()){
                // An ended call is routed through onCallError with the code "canceled" for CANCEL
                // and "timeout" for any other ended state. onCallError then reports the failure to
                // the subclass only if the call's sid matches callId.
                onCallError(callId, call.getCallState() == Call.CallState.CANCEL ? "canceled" : "timeout","",0);
            }else {
                // Only a live call gets this fragment as its listener and a profile load for the
                // caller.
                call.setCallListener(this);
                String callMessage = "CALL PHONE:" + call;

                loadCallee(call.getCaller());
                CameraPreviewManager.INSTANCE.initRemoteRenderer();
            }
        }
    }

    @Override
    public void onCameraError(Throwable throwable) {
        DimenUtils.reportError();
    }

    public boolean isAutoStart() {
        return true;
    }

    @Override
    public void onCallError(String callId, final String code, String reason, long ts) {
        if(call != null){
            String sid = call.getSid();
        }


        if (code != null) {
            eventParams.put("error_reason", code);
        }
        if (reason != null) {
            eventParams.put("error_detail", reason);
        }
        final String source = ChatUtils.getCallSource(call);
        final String root = getRootSource();
        final String __sourceName = sourceName;


        Map<String, Object> params = EventLogger.newParams();
        params.put("call_sid", callId);
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("error_reason", code);
        params.put("error_detail", reason);
        params.put("connect_time", ts);
        params.put("call_source", source);
        params.put("root", root);
        params.put("source", __sourceName);
        EventLogger.sendEvent("event_call_error", params);
        if (code != null && (code.equals("send_terminate")
                || code.equals("self_reject") || code.equals("self_cancel"))) {
            // A self-initiated end does not call onCallFailed, since the subclass is not told
            // about a failure it caused itself.
            mainHandler.post(CallFragment.this::releaseCall);
            return;
        }

        if(call !=null && TextUtils.equals(callId, call.getSid())) {
            mainHandler.post(() -> {
                CallFragment.reportCallData(CallFragment.this);
                onCallFailed(code);
                releaseCall();
            });
        }
    }

    /**
     * Receives the error or terminate code on the main thread, before releaseCall runs.
     */
    public abstract void onCallFailed(String code);

    @Override
    public void onCallTerminate(String peerJid, final long ts, final String code, String errno, long ce) {
        if (code != null) {
            eventParams.put("error_reason", code);
        }
        if (errno != null) {
            eventParams.put("error_detail", errno);
        }
        // This local shadows the field; caller, callee and type come from the manager's copy and
        // are null if the manager no longer holds the call.
        Call call = XMPPCallManager.shared().getCallById(peerJid);
        final String mCaller = call == null ? null : call.getCaller();
        final String mCallee = call == null ? null : call.getCallee();
        final String _callType = call == null ? null : String.valueOf(call.getCallType());
        final String mError = code;
        // Seconds elapsed since startTime, reported as real_connecting_time.
        final long durationTime = ChatUtils.elapsedSecondsSince(startTime);
        final String mCallSource = ChatUtils.getCallSource(call);
        final boolean isVip = isVipChat;
        final long elapsedSecondsSince = ChatUtils.elapsedSecondsSince(0);
        final String root = getRootSource();
        final String __sourceName = sourceName;

        Map<String, Object> params = EventLogger.newParams();
        params.put("call_sid", peerJid);
        params.put("caller_jid", mCaller);
        params.put("callee_jid", mCallee);
        params.put("call_type", _callType);
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("chat_time", ts);
        params.put("error_reason", mError);
        params.put("error_detail", errno);
        params.put("connect_time", ce);
        params.put("real_connecting_time", durationTime);
        params.put("call_source", mCallSource);
        params.put("vip_chat_mode", String.valueOf(isVip));
        params.put("vip_chat_time", String.valueOf(elapsedSecondsSince));
        params.put("root", root);
        params.put("source", __sourceName);
        EventLogger.sendEvent("event_end_video", params);

        if (code != null && (code.equals("send_terminate")
                || code.equals("self_reject") || code.equals("self_cancel"))) {
            return;
        }

        // The field call is checked here, not the local, so only a terminate for the call this
        // fragment is running triggers the release.
        if(this.call !=null && TextUtils.equals(this.call.getSid(), peerJid)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallFragment.reportCallData(CallFragment.this);
                    onCallFailed(code);
                    releaseCall();
                }
            });
        }
    }


    @Override
    public void onCallStateChange(String sid, Call.CallState oldState, Call.CallState newState) {
        final String old_state = oldState.toString();
        final String new_state = newState.toString();
        final String source = ChatUtils.getCallSource(call);
        final String root = getRootSource();
        final String __sourceName = sourceName;
        Map<String, Object> params = EventLogger.newParams();
        params.put("call_sid", sid);
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("old_state", old_state);
        params.put("new_state", new_state);
        params.put("call_source", source);
        params.put("source", __sourceName);
        params.put("root", root);
        EventLogger.sendEvent("event_call_state_change", params);
    }

    @Override
    public void onStreamAdded(String sid) {
        Call call = XMPPCallManager.shared().getCallById(sid);
        final String mCaller = call == null ? null : call.getCaller();
        final String mCallee = call == null ? null : call.getCallee();
        final String _callType = call == null ? null : String.valueOf(call.getCallType());
        final String callSource = ChatUtils.getCallSource(call);
        final String root = getRootSource();
        Map<String, Object> params = EventLogger.newParams();
        params.put("call_sid", sid);
        params.put("caller_jid", mCaller);
        params.put("callee_jid", mCallee);
        params.put("call_type", _callType);
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("call_source", callSource);
        params.put("root", root);
        EventLogger.sendEvent("event_stream_add", params);
    }

    @Override
    public void onPublishResult(String sid, boolean result, final String code) {
        Call call = XMPPCallManager.shared().getCallById(sid);
        final String mCaller = call == null ? null : call.getCaller();
        final String mCallee = call == null ? null : call.getCallee();
        final String _callType = call == null ? null : String.valueOf(call.getCallType());
        final String callSource = ChatUtils.getCallSource(call);
        final String root = getRootSource();
        Map<String, Object> params = EventLogger.newParams();
        params.put("call_sid", sid);
        params.put("caller_jid", mCaller);
        params.put("callee_jid", mCallee);
        params.put("call_type", _callType);
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("result", String.valueOf(result));
        params.put("error_detail", code);
        params.put("call_source", callSource);
        params.put("root", root);
        EventLogger.sendEvent("event_publish_result", params);
    }

    @Override
    public void onCallToPublish(String sid) {

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                CameraPreviewManager manager = CameraPreviewManager.INSTANCE;
                Camera.CameraInfo[] cameraInfos = manager.cameraInfos;
                // Mirror the preview unless the current camera is known not to face the front
                boolean mirror = true;
                // Mirroring stays on unless the current index points into cameraInfos at a camera
                // that is not front-facing. For example, index 0 on a back camera turns it off,
                // while index 2 with two entries leaves it on.
                if (cameraInfos != null) {
                    int cameraIndex = manager.cameraIndex;
                    if (cameraIndex >= 0 && cameraIndex <= cameraInfos.length - 1
                            && cameraInfos[cameraIndex].facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        mirror = false;
                    }
                }
                SurfaceViewRenderer localRenderer = manager.localRenderer;
                if (localRenderer != null) {
                    localRenderer.setMirror(mirror);
                }
                VideoFrameFilter frameFilter = manager.frameFilter;
                if (frameFilter != null) {
                    // The frame filter gets the same flag as the renderer, so the sent frames
                    // match the preview.
                    frameFilter.mirror = mirror;
                }
                RtcSession session = CameraPreviewManager.INSTANCE.session;
                if (session != null) {
                    VideoCapturer capturer = CameraPreviewManager.videoCapturer;
                    if (session.peerClient != null) {
                        WebRtcUtils.instance.createLocalStream(capturer);
                        PeerClient peerClient = session.peerClient;
                        PublishCallback callback = new PublishCallback(session);
                        MediaStream stream = peerClient.localStream = WebRtcUtils.instance.createLocalStream((VideoCapturer) null);
                        // The stream is attached to the peer connection before the offer task is
                        // queued below, so the offer is created with it in place.
                        peerClient.peerConnection.addStream(stream);
                        MediaStream localStream = peerClient.localStream;
                        try {
                            JSONObject data = new JSONObject();
                            data.put("streamId", localStream != null ? localStream.label() : "");
                            data.put("type", "camera");
                            data.put("attributes", JSONObject.NULL);
                            JSONObject message = new JSONObject();
                            // A "stream-type" message tells the peer, over the signaling channel,
                            // which stream id carries the camera.
                            message.put("type", "stream-type");
                            message.put("data", data);
                            peerClient.signalingClient.sendMessage(message.toString(), peerClient.peerId, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The offer is created on the peer client's executor, and its result is
                        // handed to the PublishCallback bound to this session.
                        peerClient.executor.execute(new PeerOfferTask(peerClient, callback));
                    }
                }
            }
        });
    }

    @Override
    public void onCallEstablished(final String sid, long connectTime) {
        establishTime = System.currentTimeMillis();

        isConnecting = false;
        final boolean hasSticker = !TextUtils.isEmpty(AppPreferences.getInstance().getString("selected_sticker_path"));
        final boolean hasFilter = !TextUtils.isEmpty(AppPreferences.getInstance().getString("selected_filter_path"));
        Call call = XMPPCallManager.shared().getCallById(sid);
        final String mCaller = call == null ? null : call.getCaller();
        final String mCallee = call == null ? null : call.getCallee();
        final String _callType = call == null ? null : String.valueOf(call.getCallType());
        // Falls back to "star_video" only when there are no arguments; if arguments exist without
        // the key, this is null.
        final String mSource = getArguments() == null ? "star_video" : getArguments().getString("source");
        final long realConnectTime = ChatUtils.elapsedSecondsSince(startTime);
        final String callSource = ChatUtils.getCallSource(call);
        final AnchorState _anchorState = anchorState;
        final String root = getRootSource();
        Map<String, Object> params = EventLogger.newParams();
        params.put("call_sid", sid);
        params.put("caller_jid", mCaller);
        params.put("callee_jid", mCallee);
        params.put("call_type", _callType);
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("connect_time", connectTime);
        params.put("has_sticker", String.valueOf(hasSticker));
        params.put("has_filter", String.valueOf(hasFilter));
        params.put("source", mSource);
        params.put("has_permission_camera", String.valueOf(ContextCompat.checkSelfPermission(App.instance, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED));
        params.put("has_permission_record", String.valueOf(ContextCompat.checkSelfPermission(App.instance, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED));
        params.put("blur_status", String.valueOf(AppPreferences.getInstance().getBoolean("blur_switcher")));
        params.put("real_connecting_time", realConnectTime);
        params.put("call_source", callSource);
        params.put("anchor_status", EventLogger.anchorStatusToString(_anchorState));
        params.put("root", root);
        EventLogger.sendEvent("event_video_connect_success", params);
        if (this.call != null) {
            XMPPCallManager.shared().sendRtcConnect(this.call.getSid());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onCallReady();
            }
        });
    }

    /**
     * Runs on the main thread after the connection has been logged and sendRtcConnect has been
     * issued.
     */
    public abstract void onCallReady();

    /**
     * Passed to onPublishStart in the CALL branch of startCall; subclasses override it.
     */
    public boolean isVideoMuted() {
        return false;
    }

    /**
     * Hook run at the end of the CALL branch of startCall, after the remote renderer is
     * initialized.
     */
    public void onPublishStart(boolean isVideoMute) {

    }


    @Override
    public void onFaceRecognition(String sid, boolean face) {
    }

    @Override
    public void onUpdateIce(String sid) {
        if (call == null || !TextUtils.equals(sid, call.getSid())) {
            return;
        }
        final String mCaller = call.getCaller();
        final String mCallee = call.getCallee();
        final String _callType = String.valueOf(call.getCallType());
        final String sid1 = sid;
        final String callSource = ChatUtils.getCallSource(call);
        final String root = getRootSource();
        Map<String, Object> params = EventLogger.newParams();
        params.put("caller_jid", mCaller);
        params.put("callee_jid", mCallee);
        params.put("call_type", _callType);
        params.put("call_sid", sid1);
        params.put("call_source", callSource);
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("root", root);
        EventLogger.sendEvent("event_rtc_get_ice", params);
        // The field is replaced by the manager's lookup; if the manager no longer holds the call,
        // the field becomes null and the currentCall check below returns.
        call = XMPPCallManager.shared().getCallById(sid);
        if (call != null) {
            String roleMessage = "on update ice == " + this.call.getCallRole();
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // ReleaseStreamTask treats this fragment as a VideoCallFragment when it runs.
        mainHandler.post(new ReleaseStreamTask(CallFragment.this));
        CameraPreviewManager manager = CameraPreviewManager.INSTANCE;
        Call currentCall = this.call;
        RtcSession session = manager.session;
        if (session == null || currentCall == null) {
            return;
        }
        // The session is reset before its signaling client is replaced with the call's XMPP
        // channel.
        session.reset();
        manager.session.signalingClient = currentCall.getXmppChannel();
        // The global list is cleared first so that it holds only this call's servers. For example,
        // two Call.IceServer entries leave exactly two PeerConnection.IceServer entries.
        WebRtcUtils.instance.iceServers.clear();
        for (Call.IceServer server : currentCall.getIceServers()) {
            PeerConnection.IceServer iceServer = new PeerConnection.IceServer(server.url, server.user,
                    server.password);
            WebRtcUtils.instance.iceServers.add(iceServer);
        }
        // Binds the call to the same session object whose signaling client and servers were just
        // set.
        currentCall.setRtcService(manager.session);
        RtcSession rtcSession = manager.session;
        String currentUserEntityID = NM.core().getCurrentUserEntityID();
        SignalingClient signalingClient = rtcSession.signalingClient;
        // Create and connect the peer client only once per session
        if (signalingClient != null && currentUserEntityID != null && rtcSession.peerClient == null) {
            // This needs both a signaling client and a logged-in user id; without either, no peer
            // client is made and none is connected.
            PeerClient peerClient = new PeerClient(rtcSession.peerConfig, signalingClient);
            rtcSession.peerClient = peerClient;
            Context context = rtcSession.context;
            // PeerStarter is queued on the client's executor before CallStreamStarter.
            peerClient.executor.execute(new PeerStarter(peerClient, context));
            PeerClient handlerClient = rtcSession.peerClient;
            PeerClient.EventHandler eventHandler = rtcSession.eventHandler;
            // The pending handler is dropped in favor of the session's event handler before the
            // stream starter runs.
            handlerClient.pendingHandler = null;
            handlerClient.eventHandler = eventHandler;
            handlerClient.executor.execute(new CallStreamStarter(handlerClient));
            PeerClient listenerClient = rtcSession.peerClient;
            PeerClient.PeerListener peerListener = rtcSession.peerListener;
            listenerClient.listeners.add(peerListener);
            PeerClient connectingClient = rtcSession.peerClient;
            RtcStateCallback stateCallback = new RtcStateCallback(rtcSession);
            SignalingClient channel = connectingClient.signalingClient;
            if (channel != null) {
                // Connects as the current user; PeerConnectCallback forwards the outcome to an
                // RtcStateCallback bound to this session.
                channel.connect(currentUserEntityID, new PeerConnectCallback(connectingClient, stateCallback));
            }
        }
    }

    /**
     * Used by loadCallee so that the profile result is dropped once the fragment reaches DESTROY.
     */
    public <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindUntilDestroy() {
        com.trello.rxlifecycle2.android.FragmentEvent event = com.trello.rxlifecycle2.android.FragmentEvent.DESTROY;
        return bindUntilEvent(event);
    }

    /**
     * Does nothing without a call or after it has ended; otherwise the blur flag is sent to the
     * peer through the manager under the call's sid.
     */
    public void setBlurState(boolean state) {
        if(call == null || call.isCallEnded()){
            return ;
        }
        XMPPCallManager.shared().sendBlur(call.getSid(), state);
    }

    /**
     * Passed to Call.setSwap when an outgoing call is built; subclasses override it.
     */
    public boolean isSwapCamera() {
        return false;
    }
}
