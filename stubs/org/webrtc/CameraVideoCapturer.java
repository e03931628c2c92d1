// Plain stand-in for WebRTC (org.webrtc, the app's build of it is not served): no native engine, no
// camera, no frames; a camera capturer; switching reports which camera faces the user.
package org.webrtc;


public interface CameraVideoCapturer extends VideoCapturer {

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler handler);
}
