package com.lorvavan.chat.module.live;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.lorvavan.chat.App;

import co.chatsdk.core.session.NM;
import co.chatsdk.core.types.UploadType;
import co.chatsdk.xmpp.webrtc.xmpp.ICallListener;

import org.webrtc.Camera1Capturer;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.Logging;
import org.webrtc.SurfaceViewRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import com.lorvavan.chat.utility.ResultCallback;
import com.social.apprtc.RtcSession;

import rtc.RtcClient;

/**
 * The call's media: the camera capturer with its frame filter, the local and remote renderers and
 * the containers they are shown in, the per-call RTC client, and the beauty values the filter
 * applies. One instance serves every call screen; the screens register for the session's events
 * (listeners), the filtered frames (captureCallbacks) and RTC failures (callbacks).
 */
public final class LiveStreamManager implements RtcClient.Callback, SnapshotFrameFilter.FrameFilteredListener,
        Handler.Callback {

    public static final LiveStreamManager instance = new LiveStreamManager();

    /** Hears a failure of the camera while a screen shows the local preview. */
    public interface ErrorListener {
        void onError(Throwable tr);
    }

    /** The camera capturer; both names are read by the call screens. */
    public static CameraVideoCapturer videoCapturer;
    public static CameraVideoCapturer capturer;

    /** Releases the local renderer once it has stayed detached (sent with a delay). */
    public static final int MSG_RELEASE_LOCAL = 1002;

    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public final Object callbackLock = new Object();
    public final List<ICallListener> callbacks = new ArrayList<>();
    public final Set<SnapshotFrameFilter.FrameFilteredListener> captureCallbacks = new HashSet<>();
    public final List<RtcSession.FirstFrameListener> listeners = new CopyOnWriteArrayList<>();
    /** Beauty values by filter index (1 rosy, 3 dermabrasion, 4 white, 5 eye, 6 cheek, 7 chin). */
    public final float[] filterValues = new float[8];
    public final List<ErrorListener> errorListeners = new CopyOnWriteArrayList<>();

    public RtcClient rtcClient;
    public SurfaceViewRenderer localRenderer;
    public SurfaceViewRenderer remoteRenderer;
    public LiveFileLogger fileLogger;
    public SnapshotFrameFilter frameFilter;
    public SnapshotFrameFilter filterCapturer;
    public Camera.CameraInfo[] cameraInfos;
    public int cameraIndex = -1;
    public boolean isSwitchingCamera;

    private LiveStreamManager() {
    }

    /**
     * Opens the front camera (the first one when none faces the user) with its frame filter, once.
     * Without a camera there is no capturer, and the screens show no local video.
     */
    public void initCamera() {
        if (frameFilter == null) {
            frameFilter = filterCapturer = new SnapshotFrameFilter();
            frameFilter.listener = this;
        }
        if (videoCapturer != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        cameraInfos = new Camera.CameraInfo[count];
        cameraIndex = -1;
        for (int i = 0; i < count; i++) {
            cameraInfos[i] = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfos[i]);
            if (cameraIndex < 0 && cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraIndex = i;
            }
        }
        if (count == 0) {
            for (ErrorListener listener : errorListeners) {
                listener.onError(new IllegalStateException("No camera on this device"));
            }
            return;
        }
        if (cameraIndex < 0) {
            cameraIndex = 0;
        }
        frameFilter.frontCamera = cameraInfos[cameraIndex].facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        videoCapturer = capturer = new Camera1Capturer(cameraIndex);
        videoCapturer.startCapture(640, 480, 15);
    }

    /** A new RTC client for the call about to start, with the remote renderer as its sink. */
    public void initRtcClient() {
        if (rtcClient != null) {
            rtcClient.release();
        }
        if (fileLogger != null) {
            Logging.injectLoggable(fileLogger, Logging.Severity.LS_INFO);
        }
        rtcClient = new RtcClient(App.instance, this);
        rtcClient.remoteSinks.add(getRemoteRenderer());
    }

    private SurfaceViewRenderer getRemoteRenderer() {
        if (remoteRenderer == null) {
            remoteRenderer = new SurfaceViewRenderer(App.instance);
        }
        return remoteRenderer;
    }

    private SurfaceViewRenderer getLocalRenderer() {
        handler.removeMessages(MSG_RELEASE_LOCAL);
        if (localRenderer == null) {
            localRenderer = new SurfaceViewRenderer(App.instance);
            localRenderer.setMirror(frameFilter == null || frameFilter.frontCamera);
        }
        return localRenderer;
    }

    /** Takes the renderer out of the container it is in, unless that is the given one. */
    private static void detach(SurfaceViewRenderer renderer, ViewGroup keep) {
        if (renderer.getParent() != null && renderer.getParent() != keep) {
            ((ViewGroup) renderer.getParent()).removeView(renderer);
        }
    }

    /**
     * Readies the local renderer for the container: a small window draws over the full-size video.
     */
    public void prepareLocalView(ViewGroup container, boolean small) {
        SurfaceViewRenderer renderer = getLocalRenderer();
        detach(renderer, container);
        renderer.setZOrderMediaOverlay(small);
    }

    /** Shows the local video in the container, small (over the remote video) or full size. */
    public void attachLocalView(ViewGroup container, boolean small) {
        prepareLocalView(container, small);
        if (localRenderer.getParent() == null) {
            container.addView(localRenderer, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    /** Shows the remote video in the container, small or full size. */
    public void attachRemoteView(ViewGroup container, boolean small) {
        SurfaceViewRenderer renderer = getRemoteRenderer();
        detach(renderer, container);
        renderer.setZOrderMediaOverlay(small);
        if (renderer.getParent() == null) {
            container.addView(renderer, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    /** Takes the local video off the screen; its renderer is released if it stays off. */
    public void removeLocalView() {
        if (localRenderer == null) {
            return;
        }
        detach(localRenderer, null);
        handler.removeMessages(MSG_RELEASE_LOCAL);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_RELEASE_LOCAL), 1500);
    }

    /** Takes the local video off the screen and closes the camera at once. */
    public void removeLocalViewAndRelease() {
        handler.removeMessages(MSG_RELEASE_LOCAL);
        if (localRenderer != null) {
            detach(localRenderer, null);
            localRenderer.release();
            localRenderer = null;
        }
        if (videoCapturer != null) {
            videoCapturer.dispose();
            videoCapturer = capturer = null;
        }
    }

    public void addErrorListener(ErrorListener listener) {
        errorListeners.add(listener);
    }

    public void removeErrorListener(ErrorListener listener) {
        errorListeners.remove(listener);
    }

    public void removeCaptureListener(SnapshotFrameFilter.FrameFilteredListener listener) {
        synchronized (captureCallbacks) {
            captureCallbacks.remove(listener);
        }
    }

    public void setFilterValue(int index, float value) {
        filterValues[index] = value;
    }

    /**
     * Reports the call to the monitor: the next filtered frame is saved as a JPEG and uploaded under
     * the peer's jid and this client's address; the callback, if any, gets the uploaded address.
     */
    public void startMonitoring(final String peerJid, final String clientIp, final ResultCallback<String> callback) {
        if (frameFilter == null) {
            return;
        }
        frameFilter.snapshotCallback = new capture.CaptureManager.SnapshotCallback() {
            @Override
            public void onSnapshot(Bitmap snapshot) {
                File file = new File(App.instance.getCacheDir(), "monitor_" + peerJid.replace('@', '_') + "_"
                        + clientIp + "_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    snapshot.compress(Bitmap.CompressFormat.JPEG, 80, out);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                NM.upload().uploadFile2(file, UploadType.image, "image/jpeg").subscribe(result -> {
                    if (callback != null) {
                        callback.onResult(result.url);
                    }
                }, Throwable::printStackTrace);
            }
        };
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_RELEASE_LOCAL && localRenderer != null && localRenderer.getParent() == null) {
            localRenderer.release();
            localRenderer = null;
            return true;
        }
        return false;
    }

    @Override
    public void onRtcConnected(final String sid) {
        Logging.log(Logging.Severity.LS_INFO, "LiveStreamManager", "rtc connected " + sid);
        handler.post(() -> {
            for (RtcSession.FirstFrameListener listener : listeners) {
                listener.onRtcConnected(sid);
            }
        });
    }

    @Override
    public void onFirstFrameRendered() {
        Logging.log(Logging.Severity.LS_INFO, "LiveStreamManager", "first remote frame");
        handler.post(() -> {
            for (RtcSession.FirstFrameListener listener : listeners) {
                listener.onFirstFrameRendered();
            }
        });
    }

    /** A failed RTC step ends the call on every registered call screen. */
    @Override
    public void onRtcError(final String sid, final String detail) {
        Logging.log(Logging.Severity.LS_ERROR, "LiveStreamManager", detail);
        handler.post(() -> {
            List<ICallListener> current;
            synchronized (callbackLock) {
                current = new ArrayList<>(callbacks);
            }
            for (ICallListener callback : current) {
                callback.onCallError(sid, "rtc_error", detail, System.currentTimeMillis());
            }
        });
    }

    @Override
    public void onFrameFiltered() {
        List<SnapshotFrameFilter.FrameFilteredListener> current;
        synchronized (captureCallbacks) {
            current = new ArrayList<>(captureCallbacks);
        }
        for (SnapshotFrameFilter.FrameFilteredListener listener : current) {
            listener.onFrameFiltered();
        }
    }
}
