package com.lorvavan.chat.module.live;

import com.lorvavan.chat.module.live.present.BeautyListLoader;

import org.webrtc.CameraVideoCapturer;

/**
 * Ends a camera switch started from the call screen: the stream manager's switching flag is
 * cleared, and the callback gets whether the front camera is now in use (the local preview is
 * mirrored for it) or the error.
 */
public final class CameraSwitchHandler implements CameraVideoCapturer.CameraSwitchHandler {
    public final LiveStreamManager streamManager;
    public final BeautyListLoader callback;

    public CameraSwitchHandler(LiveStreamManager streamManager, BeautyListLoader callback) {
        this.streamManager = streamManager;
        this.callback = callback;
    }

    @Override
    public final void onCameraSwitchDone(boolean isFrontCamera) {
        streamManager.isSwitchingCamera = false;
        callback.onSuccess(isFrontCamera);
    }

    @Override
    public final void onCameraSwitchError(String errorDescription) {
        streamManager.isSwitchingCamera = false;
        callback.onFailure(new Exception(errorDescription));
    }
}
