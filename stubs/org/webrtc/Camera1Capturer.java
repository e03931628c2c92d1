// Plain stand-in for WebRTC (org.webrtc, the app's build of it is not served): a capturer over the
// device's cameras (android.hardware.Camera) that captures no frames; switching moves to the next
// camera and reports whether it faces the user.
package org.webrtc;

import android.hardware.Camera;

public class Camera1Capturer implements CameraVideoCapturer {

    private int cameraIndex;
    private boolean capturing;

    public Camera1Capturer(int cameraIndex) {
        this.cameraIndex = cameraIndex;
    }

    public int getCameraIndex() {
        return cameraIndex;
    }

    public boolean isCapturing() {
        return capturing;
    }

    @Override
    public void switchCamera(CameraSwitchHandler handler) {
        int count = Camera.getNumberOfCameras();
        if (count < 2) {
            handler.onCameraSwitchError("No camera to switch to.");
            return;
        }
        cameraIndex = (cameraIndex + 1) % count;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraIndex, info);
        handler.onCameraSwitchDone(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        capturing = true;
    }

    @Override
    public void stopCapture() {
        capturing = false;
    }

    @Override
    public void dispose() {
        capturing = false;
    }
}
