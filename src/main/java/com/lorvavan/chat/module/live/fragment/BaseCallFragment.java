/*
 * Runs one-to-one video calls: it sets up the call, reacts to the call object's callbacks, reports
 * call events to analytics, and tears down the shared streaming resources when the call ends.
 * onActivityCreated registers the fragment with the shared LiveStreamManager and starts the
 * camera. For fragments that auto-start, it then runs initCallSession. That method builds an
 * outgoing Call when the shared call phase is CALL, or adopts an existing incoming Call by id when
 * it is RING. The call then drives the fragment through its listener methods: onUpdateIce attaches
 * the shared RtcClient and opens a session, onCallToPublish publishes the local stream, and
 * onCallEstablished, onCallTerminate and onCallError post UI work to the main handler. When WebRTC
 * log collection is enabled, a per-call log directory is created, and a background log thread is
 * messaged when the call starts, connects and is released.
 */
package com.lorvavan.chat.module.live.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import co.chatsdk.xmpp.ServiceConfigurator;
import app.analytics.EventLogger;
import co.chatsdk.core.types.AnchorState;
import params.EventParams;
import co.chatsdk.core.session.NM;
import com.trello.rxlifecycle2.android.FragmentEvent;
import rtc.ConnectListener;
import rtc.PublishListener;
import rtc.RtcClient;
import app.session.SessionManager;
import prefs.AppPreferences;
import co.chatsdk.xmpp.webrtc.xmpp.XmppChannel;
import io.reactivex.Observable;
import io.reactivex.Observable;
import app.base.BindingFragment;
import util.FileUtils;

import co.chatsdk.core.dao.User;
import co.chatsdk.xmpp.webrtc.xmpp.Call;
import co.chatsdk.xmpp.webrtc.xmpp.ICallListener;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.LiveFileLogger;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.live.LiveStreamManager;
import com.lorvavan.chat.module.live.LogHandler;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;
import com.social.apprtc.ConnectCallback;
import com.social.apprtc.RtcManager;
import com.social.apprtc.RtcPublishTask;
import com.social.apprtc.RtcSession;
import com.social.apprtc.SessionInitTask;
import com.social.apprtc.SinkUpdateTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public abstract class BaseCallFragment extends BindingFragment implements ICallListener {

    public static final int DEFAULT_STATE = 0;

    public String contactJid;
    public String sourceParam;
    public String source;

    /**
     * Taken from the application-wide call phase rather than owned by this fragment, so every call
     * fragment sees the same value; initCallSession branches on it.
     */
    public final androidx.lifecycle.MutableLiveData<CallState> callPhaseLiveData;
    public boolean isReconnecting;
    public AnchorState anchorInfo;
    public boolean isPaused;
    public boolean isStopped;
    public String initStage;
    /**
     * Set to the current time when the call is established.
     */
    public long startTime;
    public long connectStartTime;
    public long callStartTime;

    /**
     * Reset to false at the start of initCallSession.
     */
    public final AtomicBoolean isRequesting;
    public final AtomicBoolean isReady;
    /**
     * Collects the error reason and detail and the final call state across callbacks. Writes come
     * both from the callback thread and from work posted to the main handler.
     */
    public final ConcurrentHashMap eventParams;
    public BroadcastReceiver callInReceiver;
    /**
     * Created in onActivityCreated and emptied in onDestroy; call callbacks post subclass UI work
     * and teardown through it.
     */
    public Handler mainHandler;
    /**
     * The active call: built in initCallSession for outgoing calls, looked up by id for incoming
     * ones, refreshed in onUpdateIce and set to null by releaseCallResources.
     */
    public Call call;
    public User remoteUser;
    public final HashSet activeCallIds;

    /**
     * Created only if the session's main info has an enabled WebRTC log collection property when
     * the fragment is constructed; otherwise null for the fragment's lifetime, so each use checks
     * it.
     */
    public final LiveFileLogger webRtcLogger;

    public abstract void bindUserProfile(UserProfile userProfile);

    public abstract void onCallViewReady();

    /**
     * Posted to the main thread once the call is established.
     */
    public abstract void onCallConnected();

    /**
     * Runs on the main thread with the error reason while the call is still set, just before
     * releaseCallResources.
     */
    public abstract void onCallEnded(String errorMsg);

    /**
     * Reads the session main info once to decide whether this fragment gets a file logger at all.
     */
    public BaseCallFragment() {
        this.anchorInfo = null;
        this.callPhaseLiveData = App.instance.appState;
        this.isReconnecting = false;
        this.activeCallIds = new HashSet();
        this.isRequesting = new AtomicBoolean(false);
        this.isReady = new AtomicBoolean(false);
        this.initStage = "initialize";
        this.eventParams = new ConcurrentHashMap();
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().mainInfoResponse;
        webRtcLogger = mainInfoResponse != null && mainInfoResponse.wLCproperty != null && mainInfoResponse.wLCproperty.isEnable
                ? new LiveFileLogger()
                : null;
    }

    /** Whether the call should start automatically */
    public boolean shouldAutoStartCall() {
        return !(this instanceof WaitModeFragment);
    }

    /** Whether the call is in caller mode */
    public boolean isCallerMode() {
        // Always the opposite of shouldAutoStartCall for the same instance.
        return this instanceof WaitModeFragment;
    }

    /**
     * No-op hook; initCallSession calls it with isCallerMode() after an outgoing call is set up.
     */
    public void onLiveModeChanged(boolean isVipMode) {}

    /**
     * True only when a main info copy exists and enables callback; the result is sent to the peer
     * as the enable_call_back transmit parameter.
     */
    public boolean isCallbackEnabled() {
        VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfoCopy();
        return response != null && response.enableCallback;
    }

    /**
     * Activities that are already finishing are skipped, so several callbacks can ask to close
     * without finishing twice.
     */
    public final void finishActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Null when the host is any other activity; the value goes into new calls and into the root
     * field of every analytics event.
     */
    public String getRootSource() {
        if (getActivity() instanceof VideoChatActivity) {
            return ((VideoChatActivity) getActivity()).getRootSource();
        }
        return null;
    }

    /**
     * Prepares the call for the current shared phase. In CALL it needs non-empty EXTRA_ACCOUNT and
     * EXTRA_CONTACT arguments and finishes the activity otherwise. In RING it needs a callid
     * argument naming a call known to XMPPCallManager. Any other phase only resets isRequesting.
     */
    public final void initCallSession() {
        isRequesting.set(false);
        LiveData<CallState> callPhase = callPhaseLiveData;
        if (callPhase.getValue() == CallState.CALL) {
            String localJid = getArguments().getString("EXTRA_ACCOUNT");
            String remoteJid = getArguments().getString("EXTRA_CONTACT");
            if (!TextUtils.isEmpty(localJid) && !TextUtils.isEmpty(remoteJid)) {
                this.contactJid = remoteJid;
                // Loads the remote user for the jid and hands it to UserLoadConsumer; the load is
                // disposed when the fragment reaches DESTROY.
                FileUtils.subscribeBound(
                   new io.reactivex.internal.operators.observable.ObservableMap(Observable.just(remoteJid), new JidToUserMapper()),
                   FileUtils.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY),
                   new UserLoadConsumer(this)
                );
                // Outgoing calls started here are always peer-to-peer video.
                Call.CallType callType = Call.CallType.P2P;
                Call.CallStreams mediaOutputFormat = Call.CallStreams.VIDEO;

                call = new Call(
                   localJid,
                   remoteJid,
                   callType,
                   mediaOutputFormat,
                   getRootSource()
                );
                call.putTransmitParam("enable_call_back", String.valueOf(isCallbackEnabled()));
                call.putTransmitParam("resource_name", ServiceConfigurator.preferences.getString("xmpp_resource"));
                call.setCallListener(this);
                // The role is P2P caller even for IncomingCallFragment, which differs only by
                // marking the call as swapped.
                call.setCallRole(Call.CallRole.P2P_CALLER);
                boolean isSwap = this instanceof IncomingCallFragment;
                call.setSwap(isSwap);
                // The sid can change after the call is built. The listener rewrites the sid inside
                // the call info JSON stored under this call's log directory path, so the saved
                // record keeps the latest sid. Nothing is written unless logging is on and a
                // record already exists.
                call.setOnSidChangeListener(new Call.OnSidChangeListener() {
                    @Override
                    public final void onSidChanged(String sid) {
                        if (webRtcLogger != null && webRtcLogger.loggingEnabled &&
                              webRtcLogger.logDir != null) {
                           String absolutePath = webRtcLogger.logDir.getAbsolutePath();
                           SharedPreferences preferences = LiveFileLogger.getPreferences();
                           String callInfoStr = preferences.getString(absolutePath, null);
                           if (callInfoStr != null) {
                              try {
                                 JSONObject newCallInfo = new JSONObject(callInfoStr);
                                 newCallInfo.put("sid", sid);
                                 LiveFileLogger.getPreferences()
                                       .edit()
                                       .putString(absolutePath, newCallInfo.toString())
                                       .apply();
                              } catch (JSONException ex) {
                                 ex.printStackTrace();
                              }
                           }
                        }
                     }
                });
                // Sets up per-call log files: a directory under the external cache LiveLogger
                // folder, named webrtc_log_ followed by the current time in milliseconds, holding
                // webrtc_log_0 and a webrtc_stats_report path.
                if (webRtcLogger != null) {
                   Call loggedCall = call;
                   VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance()
                         .getMainInfoCopy();
                   // The property is read again from a fresh copy, so logging can stay off even
                   // though the constructor created the logger.
                   if (mainInfoResponse != null) {
                      webRtcLogger.collectionProperty = mainInfoResponse.wLCproperty;
                      if (webRtcLogger.collectionProperty != null &&
                            webRtcLogger.collectionProperty.isEnable) {
                         webRtcLogger.loggingEnabled = true;
                         String logRoot = App.instance.getExternalCacheDir() + "/LiveLogger";
                         File logRootPath = new File(logRoot);
                         String currentLogDir = logRoot + "/webrtc_log_" +
                                                System.currentTimeMillis();
                         webRtcLogger.logDir = new File(currentLogDir);
                         webRtcLogger.logFile = new File(currentLogDir + "/webrtc_log_0");
                         webRtcLogger.zipFile = new File(currentLogDir +
                                                         "/webrtc_stats_report");
                         // Failures are only printed; the logger fields still point at the
                         // intended paths.
                         try {
                            logRootPath.mkdirs();
                            webRtcLogger.logDir.mkdirs();
                            webRtcLogger.logFile.createNewFile();
                         } catch (IOException ex) {
                            ex.printStackTrace();
                         }
                         // Stores sid, caller, callee and creation time keyed by the log
                         // directory's absolute path, which is the same key the sid listener
                         // updates.
                         if (loggedCall != null && webRtcLogger.logDir != null) {
                            JSONObject callInfo = new JSONObject();
                            try {
                               callInfo.put("sid", loggedCall.getSid());
                               callInfo.put("caller", loggedCall.getCaller());
                               callInfo.put("callee", loggedCall.getCallee());
                               callInfo.put("time", System.currentTimeMillis());
                               LiveFileLogger.getPreferences().edit().putString(
                                     webRtcLogger.logDir
                                           .getAbsolutePath(), callInfo.toString())
                                     .apply();
                            } catch (JSONException ex) {
                               ex.printStackTrace();
                            }
                         }
                         // The log handler runs on its own HandlerThread; message code 17 is first
                         // sent to it after one second.
                         HandlerThread logThread = new HandlerThread(LiveFileLogger.class
                               .getSimpleName());
                         logThread.start();
                         webRtcLogger.handler = new LogHandler(webRtcLogger, logThread
                               .getLooper(), logThread);
                         webRtcLogger.handler.sendEmptyMessageDelayed(17, 1000L);
                      }
                   }
                }

                // Both branches initialise the shared RtcClient; onUpdateIce later attaches it to
                // the call.
                LiveStreamManager.instance.initRtcClient();
                onLiveModeChanged(isCallerMode());
            } else {
                // Without both jids there is no call to place, so the host activity closes.
                getActivity().finish();
            }
        } else if (callPhase.getValue() == CallState.RING) {
            // Incoming call: the call object already exists in XMPPCallManager under the callid
            // argument; if it is unknown, the activity closes.
            String callId = getArguments().getString("callid");
            call = XMPPCallManager.shared().getCallById(callId);
            if (call == null) {
                getActivity().finish();
                return;
            }
            this.contactJid = call.getCaller();
            // A call that ended before this fragment attached is reported through onCallError
            // instead of being joined. The reason is canceled when the state is CANCEL and timeout
            // for any other ended state.
            if (call.isCallEnded()) {
                String errMsg = call.getCallState() == Call.CallState.CANCEL
                      ? "canceled"
                      : "timeout";
                onCallError(callId, errMsg, "", 0L);
                return;
            }
            // The listener is attached only to calls still in progress, so later events for this
            // call reach the fragment.
            call.setCallListener(this);
            Observable mappedSnapshotSource = new io.reactivex.internal.operators.observable.ObservableMap<>(
                  Observable.just(call.getCaller()), new JidToUserMapper());
            FileUtils.subscribeBound(mappedSnapshotSource, FileUtils.bindUntilEvent(this.lifecycleSubject, FragmentEvent.DESTROY), new UserLoadConsumer(this));
            LiveStreamManager.instance.initRtcClient();
        }
    }

    /**
     * mainHandler is created first because initCallSession can already reach onCallError, which
     * posts to it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainHandler = new Handler(Looper.getMainLooper());
        // Finishes the activity only when the fragment is paused or stopped and no network is
        // available; a fragment in neither state goes on without the network check.
        if (!((!isPaused && !isStopped) || DimenUtils.isNetworkAvailable(getActivity()))) {
            Toast.makeText(getActivity(), getString(R.string.error_no_network_des), Toast.LENGTH_SHORT)
                  .show();
            getActivity().finish();
            return;
        }
        if (getArguments() != null) {
            // source becomes empty when the argument is absent.
            this.source = getArguments().getString("source", "");
        }
        LiveStreamManager streamManager = LiveStreamManager.instance;
        // Hands this fragment's logger, possibly null, to the shared manager; onDestroy clears it
        // again.
        streamManager.fileLogger = webRtcLogger;
        // callbackLock guards the shared callback list, which onDestroy also edits.
        synchronized (streamManager.callbackLock) {
            streamManager.callbacks.add(this);
        }
        streamManager.initCamera();
        if (shouldAutoStartCall()) {
            initCallSession();
        }
        // Listens for the incoming-call broadcast with priority 1000, so it ranks ahead of
        // lower-priority receivers of the ordered broadcast; from Android 13 the not-exported flag
        // is passed explicitly.
        callInReceiver = new CallInRejectReceiver(this);
        IntentFilter intentFilter = new IntentFilter("com.social.rtc_action_callin");
        intentFilter.setPriority(1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
           App.instance.registerReceiver(callInReceiver, intentFilter,
                 Context.RECEIVER_NOT_EXPORTED);
        } else {
           App.instance.registerReceiver(callInReceiver, intentFilter);
        }
    }

    /**
     * FLAG_SECURE keeps the call window out of screenshots and non-secure displays; it is set only
     * while the host activity is alive.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LiveHelper.isActivityAlive(getActivity())) {
            Window window = getActivity().getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    /**
     * Undoes onActivityCreated. It drops pending main-thread posts so no callback runs on a
     * destroyed fragment, detaches the logger and the callback registration, and unregisters the
     * receiver. Unregister errors are printed and ignored, for example when the activity finished
     * before the receiver was registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        LiveStreamManager streamManager = LiveStreamManager.instance;
        streamManager.fileLogger = null;
        synchronized (streamManager.callbackLock) {
            streamManager.callbacks.remove(this);
        }
        try {
           App.instance.unregisterReceiver(callInReceiver);
        } catch (Exception ex) {
           ex.printStackTrace();
        }
    }

    /**
     * Tears down shared streaming state after a call: the RTC client is released and detached, the
     * remote renderer is removed from its parent and released in the background, the log thread
     * gets message 19 with the log directory path, and the call's listeners are cleared. Each step
     * checks for null, so a second call finds nothing left to release.
     */
    public final void releaseCallResources() {
        LiveStreamManager streamManager = LiveStreamManager.instance;
        RtcClient rtcClient = streamManager.rtcClient;
        if (rtcClient != null) {
            rtcClient.release();
            // Clearing the callback keeps the released client from calling back into this
            // fragment.
            streamManager.rtcClient.callback = null;
            streamManager.rtcClient = null;
        }
        final SurfaceViewRenderer remoteRenderer = streamManager.remoteRenderer;
        if (remoteRenderer != null) {
            if (remoteRenderer.getParent() != null) {
                ((ViewGroup) streamManager.remoteRenderer.getParent()).removeView(streamManager.remoteRenderer);
            }
            // Release the renderer off the main thread.
            FileUtils.subscribe(new io.reactivex.internal.operators.observable.ObservableFromCallable<>(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    remoteRenderer.release();
                    return Boolean.TRUE;
                }
            }));
            // Cleared at once; the background release keeps its own reference to the renderer.
            streamManager.remoteRenderer = null;
        }
        if (webRtcLogger != null) {
           // Logging is switched off before the final message, so the sid listener and the connect
           // hook stop writing.
           webRtcLogger.loggingEnabled = false;
           try {
              if (webRtcLogger.handler != null) {
                 Message logMsg = Message.obtain();
                 logMsg.what = 19;
                 logMsg.obj = webRtcLogger.logDir.getAbsolutePath();
                 webRtcLogger.handler.sendMessage(logMsg);
                 // Dropping the handler keeps later messages, such as code 18 from
                 // onCallEstablished, from reaching the closing log thread.
                 webRtcLogger.handler = null;
              }
           } catch (Exception ex) {
              ex.printStackTrace();
           }
        }
        if (call != null) {
            call.setCallListener(null);
            call.setOnSidChangeListener(null);
            // Captures the final call state into eventParams before the call reference is dropped.
            fillCallStateParams();
        }
        call = null;
    }

    /**
     * Copies the target jid, sid, new and old state names and call time from the current call into
     * eventParams; does nothing when there is no call.
     */
    public final void fillCallStateParams() {
        if (this.call == null) return;
        this.eventParams.put("target_jid", call.getCallee());
        this.eventParams.put("call_sid", call.getSid());
        this.eventParams.put("new_state", call.getCallState().name());
        this.eventParams.put("old_state", call.getOldState().name());
        this.eventParams.put("duration", call.getCallTime());
    }

    /**
     * Logs a connect-success event with media-effect, permission and timing details, and sends an
     * RTC connect notice for the current call's sid. It then posts onCallConnected to the main
     * thread and, while logging is active, sends message code 18 to the log thread.
     */
    @Override
    public final void onCallEstablished(String sid, long connectTime) {
        startTime = System.currentTimeMillis();
        isReconnecting = false;
        boolean hasSticker = !TextUtils.isEmpty(AppPreferences.getInstance().getString("selected_sticker_path"));
        boolean hasFilter = !TextUtils.isEmpty(AppPreferences.getInstance().getString("selected_filter_path"));
        // Looks up the call by the reported sid rather than using this.call, so these fields are
        // null if the manager no longer knows that sid.
        Call callById = XMPPCallManager.shared().getCallById(sid);
        String caller = callById == null ? null : callById.getCaller();
        String callee = callById == null ? null : callById.getCallee();
        String callType = callById != null ? String.valueOf(callById.getCallType()) : null;
        // Falls back to star_video only when there are no arguments; a bundle without a source
        // entry yields null.
        String source = getArguments() == null ? "star_video" : getArguments().getString("source");
        long realTime = LiveHelper.getElapsedSeconds(connectStartTime);
        String callSource = LiveHelper.getCallSource(callById);
        AnchorState anchorInfo = this.anchorInfo;
        String root = getRootSource();
        EventParams params = EventLogger.newParams();
        params.put("call_sid", sid);
        params.put("caller_jid", caller);
        params.put("callee_jid", callee);
        params.put("call_type", callType);
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("connect_time", connectTime);
        params.put("has_sticker", String.valueOf(hasSticker));
        params.put("has_filter", String.valueOf(hasFilter));
        params.put("source", source);
        params.put("has_permission_camera",
                String.valueOf(ContextCompat.checkSelfPermission(App.instance, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED));
        params.put("has_permission_record",
                String.valueOf(ContextCompat.checkSelfPermission(App.instance, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED));
        params.put("blur_status", String.valueOf(AppPreferences.getInstance().getBoolean("blur_switcher")));
        params.put("real_connecting_time", realTime);
        params.put("call_source", callSource);
        params.put("anchor_status", EventLogger.anchorStatusToString(anchorInfo));
        params.put("root", root);
        EventLogger.logEvent("event_video_connect_success", params);
        // Uses this.call's sid, which can differ from the sid passed to this callback.
        if (call != null) {
            XMPPCallManager.shared().sendRtcConnect(call.getSid());
        }
        // Posted so the subclass UI work runs on the main looper, whatever thread delivers this
        // callback.
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                onCallConnected();
            }
        });
        if (webRtcLogger != null) {
            try {
                if (webRtcLogger.loggingEnabled) {
                    Handler logHandler = webRtcLogger.handler;
                    if (logHandler != null) {
                        logHandler.sendEmptyMessage(18);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Only reports the transition to analytics; no fragment state changes.
     */
    @Override
    public final void onCallStateChange(String sid, Call.CallState oldState, Call.CallState newState) {
        String oldStateStr = oldState.toString();
        String newStateStr = newState.toString();
        String statusReport = LiveHelper.getCallSource(call);
        String liveStreamRoot = getRootSource();
        String callSource = sourceParam;
        EventParams params = EventLogger.newParams();
        params.put("call_sid", sid);
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("old_state", oldStateStr);
        params.put("new_state", newStateStr);
        params.put("call_source", statusReport);
        params.put("source", callSource);
        params.put("root", liveStreamRoot);
        EventLogger.logEvent("event_call_state_change", params);
    }

    /**
     * Logs the end-video event for any sid. It ends the UI only when the reason was not initiated
     * locally and the sid matches this fragment's call. For example, a terminate with reason
     * timeout on the current call posts state capture, onCallEnded and resource release; a
     * self_cancel logs and returns.
     */
    @Override
    public void onCallTerminate(String sid, long duration, final String errorReason, String errorDetail, long terminateTime) {
        // Only non-null values are stored, because ConcurrentHashMap rejects null values.
        if (errorReason != null) {
            this.eventParams.put("error_reason", errorReason);
        }
        if (errorDetail != null) {
            this.eventParams.put("error_detail", errorDetail);
        }
        Call call = XMPPCallManager.shared().getCallById(sid);
        String caller = call == null ? null : call.getCaller();
        String callee = call == null ? null : call.getCallee();
        String callType = call == null ? null : String.valueOf(
                call.getCallType());
        long realTime = LiveHelper.getElapsedSeconds(connectStartTime);
        String source = LiveHelper.getCallSource(call);
        long plusModeTime = LiveHelper.getElapsedSeconds(0L);
        String root = getRootSource();
        String source2 = sourceParam;
        EventParams params = EventLogger.newParams();
        params.put("call_sid", sid);
        params.put("caller_jid", caller);
        params.put("callee_jid", callee);
        params.put("call_type", callType);
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("chat_time", duration);
        params.put("error_reason", errorReason);
        params.put("error_detail", errorDetail);
        params.put("connect_time", terminateTime);
        params.put("real_connecting_time", realTime);
        params.put("call_source", source);
        // VIP chat mode is always reported as false.
        params.put("vip_chat_mode", String.valueOf(false));
        params.put("vip_chat_time", String.valueOf(plusModeTime));
        params.put("root", root);
        params.put("source", source2);
        EventLogger.logEvent("event_end_video", params);
        if (errorReason != null && (errorReason.equals("send_terminate") ||
                                    errorReason.equals("self_reject") ||
                                    errorReason.equals("self_cancel"))) {
            return;
        }
        if (this.call == null || !TextUtils.equals(this.call.getSid(), sid)) {
            return;
        }
        // State is captured and the subclass notified while the call is still set;
        // releaseCallResources then clears it.
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                fillCallStateParams();
                onCallEnded(errorReason);
                releaseCallResources();
            }
        });
    }

    /**
     * Publishes the local camera and microphone over the shared RTC session. It updates mirroring
     * on the main thread and creates the shared local MediaStream once from the current video and
     * audio tracks. It adds that stream to the peer connection and sends a stream-type camera
     * message to the peer over the XMPP channel. Then it queues the publish task. Without a client
     * or session it returns right after the mirror update.
     */
    @Override
    public final void onCallToPublish(String sid) {
        mainHandler.post(new MirrorUpdater());
        RtcClient rtcClient = LiveStreamManager.instance.rtcClient;
        if (rtcClient == null || rtcClient.rtcSession == null) return;

        RtcSession rtcSession = rtcClient.rtcSession;
        PublishListener publishListener = new PublishListener(rtcClient);
        RtcManager rtcManager = RtcManager.instance;
        if (rtcManager.localStream == null) {
            try {
                // The label gets a random int suffix that may be negative, e.g. Local42 or
                // Local-12345.
                String streamLabel = "Local" + new Random().nextInt();
                (rtcManager.localStream = rtcManager.factory.createLocalMediaStream(streamLabel)).addTrack(rtcManager.videoTrack);
                rtcManager.localStream.addTrack(rtcManager.audioTrack);
            } catch (Exception ex) {
                // a failed creation leaves the local stream unset
            }
        }
        // The stream is reused by later calls once created; if creation failed it stays null and
        // nothing is added to the peer connection.
        MediaStream localStream = rtcManager.localStream;
        rtcSession.localStream = localStream;
        if (localStream != null) {
            rtcSession.peerConnection.addStream(localStream);
        }
        VideoTrack videoTrack = RtcManager.instance.videoTrack;
        try {
            JSONObject streamData = new JSONObject();
            // streamId is the video track's toString, or empty when there is no video track.
            streamData.put("streamId", videoTrack != null ? videoTrack.toString() : "");
            streamData.put("type", "camera");
            streamData.put("attributes", JSONObject.NULL);
            JSONObject streamMessage = new JSONObject();
            streamMessage.put("type", "stream-type");
            streamMessage.put("data", streamData);
            rtcSession.xmppChannel.sendMessage(streamMessage.toString(), rtcSession.peerJid, null);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // The stream-type message has already been sent on this thread before the publish task is
        // queued on the session executor.
        rtcSession.executor.execute(new RtcPublishTask(publishListener));
    }

    /**
     * Logs the publish outcome, sending isLocalSide as the result field and the message as
     * error_detail.
     */
    @Override
    public final void onPublishResult(String sid, boolean isLocalSide, String resultMsg) {
       String caller = null;
       String callee = null;
       String callType = null;
       Call call = XMPPCallManager.shared().getCallById(sid);
       if (call != null) {
          caller = call.getCaller();
          callee = call.getCallee();
          callType = String.valueOf(call.getCallType());
       }
       String isLiveVideo = LiveHelper.getCallSource(call);
       String isAudio = getRootSource();
       EventParams params = EventLogger.newParams();
       params.put("call_sid", sid);
       params.put("caller_jid", caller);
       params.put("callee_jid", callee);
       params.put("call_type", callType);
       params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
       params.put("result", String.valueOf(isLocalSide));
       params.put("error_detail", resultMsg);
       params.put("call_source", isLiveVideo);
       params.put("root", isAudio);
       EventLogger.logEvent("event_publish_result", params);
    }

    /**
     * Unlike onCallTerminate, locally initiated reasons also finish the activity. Errors for another
     * sid are only logged.
     */
    @Override
    public final void onCallError(String sid, final String reason,
                            String detail, long time) {
        Call call = this.call;
        if (call != null) {
            call.getSid();
        }
        if (reason != null) {
            this.eventParams.put("error_reason", reason);
        }
        if (detail != null) {
            this.eventParams.put("error_detail", detail);
        }
        String callType = LiveHelper.getCallSource(this.call);
        String root = getRootSource();
        String source = sourceParam;
        EventParams params = EventLogger.newParams();
        params.put("call_sid", sid);
        params.put("current_time", DimenUtils.formatTime(
                 System.currentTimeMillis()));
        params.put("error_reason", reason);
        params.put("error_detail", detail);
        params.put("connect_time", time);
        params.put("call_source", callType);
        params.put("root", root);
        params.put("source", source);
        EventLogger.logEvent("event_call_error", params);
        // Locally initiated reasons close the host activity for any sid, and this path releases
        // nothing.
        if (reason != null && (reason.equals("send_terminate") ||
                               reason.equals("self_reject") ||
                               reason.equals("self_cancel"))) {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    finishActivity();
                }
            });
            return;
        }
        Call call2 = this.call;
        // Any other error ends the call only when it concerns this fragment's current call.
        if (call2 == null || !TextUtils.equals(sid, call2.getSid())) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                fillCallStateParams();
                onCallEnded(reason);
                releaseCallResources();
            }
        });
    }

    @Override
    public final void onFaceRecognition(String sid, boolean recognized) {
    }

    /**
     * Only logs that a stream was added for the sid.
     */
    @Override
    public final void onStreamAdded(String sid) {
        Call call = XMPPCallManager.shared().getCallById(sid);
        String callerJid = null;
        String calleeJid = null;
        String callTypeStr;

        if (call != null) {
            callerJid = call.getCaller();
            calleeJid = call.getCallee();
            callTypeStr = String.valueOf(call.getCallType());
        } else {
            callTypeStr = null;
        }

        String logStr = LiveHelper.getCallSource(call);
        String root = getRootSource();

        EventParams params = EventLogger.newParams();
        params.put("call_sid", sid);
        params.put("caller_jid", callerJid);
        params.put("callee_jid", calleeJid);
        params.put("call_type", callTypeStr);
        params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
        params.put("call_source", logStr);
        params.put("root", root);
        EventLogger.logEvent("event_stream_add", params);
    }

    /**
     * Acts only on the current call's sid. After logging, it refreshes this.call from the manager
     * and posts a UI refresh. If the activity is alive and a shared RtcClient exists, it points
     * the client at the call's XMPP channel, replaces the ICE server list with the call's servers,
     * and registers the client as the call's RTC service. A new RtcSession is built only when none
     * exists and both a channel and a current user id are available.
     */
    @Override
    public void onUpdateIce(String str) {
       if (call != null && TextUtils.equals(str, call.getSid())) {
          String str2 = call.getCaller();
          String str3 = call.getCallee();
          String str4 = String.valueOf(call.getCallType());
          String str5 = LiveHelper.getCallSource(call);
          String root = getRootSource();
          EventParams params = EventLogger.newParams();
          params.put("caller_jid", str2);
          params.put("callee_jid", str3);
          params.put("call_type", str4);
          params.put("call_sid", str);
          params.put("call_source", str5);
          params.put("current_time", DimenUtils.formatTime(System.currentTimeMillis()));
          params.put("root", root);
          EventLogger.logEvent("event_rtc_get_ice", params);
          Call call2 = XMPPCallManager.shared().getCallById(str);
          // this.call becomes null if the manager no longer knows the sid, and the later null
          // check then stops the setup.
          call = call2;
          if (call2 != null) {
             call2.getCallRole();
          }
          if (getActivity() == null || getActivity().isFinishing()) {
             return;
          }
          mainHandler.post(new RefreshRunnable(this));
          LiveStreamManager instance = LiveStreamManager.instance;
          Call call4 = call;
          if (instance.rtcClient == null) return;
          if (call4 == null) return;
          instance.rtcClient.xmppChannel = call4.getXmppChannel();
          // Clearing first makes the call's servers replace, rather than add to, any left from an
          // earlier call.
          RtcManager.instance.iceServers.clear();
          for (Call.IceServer iceServer : call4.getIceServers()) {
             PeerConnection.IceServer peerIceServer = new PeerConnection.IceServer(iceServer.url, iceServer.user,
                   iceServer.password);
             RtcManager.instance.iceServers.add(peerIceServer);
          }
          call4.setRtcService(instance.rtcClient);
          RtcClient rtcClient = instance.rtcClient;
          String currentUserEntityID = NM.core().getCurrentUserEntityID();
          XmppChannel xmppChannel = rtcClient.xmppChannel;
          if (xmppChannel != null && currentUserEntityID != null && rtcClient.rtcSession == null) {
             RtcSession newSession = new RtcSession(rtcClient.appContext, xmppChannel);
             rtcClient.rtcSession = newSession;
             // Session initialisation is queued on the session's executor before the sink update
             // task.
             newSession.executor.execute(new SessionInitTask(newSession, rtcClient.sessionParams));
             RtcSession sinkSession = rtcClient.rtcSession;
             ArrayList remoteSinks = rtcClient.remoteSinks;
             // No local sink is set; the session shares the client's remote sinks list.
             sinkSession.localSink = null;
             sinkSession.remoteSinks = remoteSinks;
             sinkSession.executor.execute(new SinkUpdateTask(sinkSession));
             // The client's session listener is registered before the connection is started.
             rtcClient.rtcSession.listeners.add(rtcClient.sessionListener);
             RtcSession connectSession = rtcClient.rtcSession;
             ConnectListener connectListener = new ConnectListener(rtcClient);
             XmppChannel sessionChannel = connectSession.xmppChannel;
             if (sessionChannel != null) {
                // Connects as the current user; ConnectCallback passes the outcome to a
                // ConnectListener for this client.
                sessionChannel.connect(currentUserEntityID, new ConnectCallback(connectSession, connectListener));
             }
          }
       }
    }
}
