/*
 * Sets local preview mirroring and the snapshot filter's front-camera flag from the shared stream
 * manager's selected camera; BaseCallFragment posts it to the main thread in onCallToPublish.
 */
package com.lorvavan.chat.module.live.fragment;

import android.hardware.Camera;

import com.lorvavan.chat.module.live.LiveStreamManager;
import com.lorvavan.chat.module.live.SnapshotFrameFilter;

import org.webrtc.SurfaceViewRenderer;

public final class MirrorUpdater implements Runnable {
    @Override
    public final void run() {
        LiveStreamManager instance = LiveStreamManager.instance;
        Camera.CameraInfo[] cameraInfoArr = instance.cameraInfos;
        // Mirror unless the selected camera is known to face away from the user.
        boolean mirror = true;
        if (cameraInfoArr != null) {
            int cameraIndex = instance.cameraIndex;
            // Only a valid index whose facing is not 1 (CameraInfo.CAMERA_FACING_FRONT) turns
            // mirroring off; a missing camera list or an out-of-range index keeps mirroring on.
            if (cameraIndex >= 0 && cameraIndex <= cameraInfoArr.length - 1 &&
                    cameraInfoArr[cameraIndex].facing != 1) {
                mirror = false;
            }
        }

        SurfaceViewRenderer surfaceViewRenderer = instance.localRenderer;
        if (surfaceViewRenderer != null) {
            surfaceViewRenderer.setMirror(mirror);
        }
        SnapshotFrameFilter snapshotFrameFilter = instance.filterCapturer;
        if (snapshotFrameFilter != null) {
            snapshotFrameFilter.frontCamera = mirror;
        }
    }
}
