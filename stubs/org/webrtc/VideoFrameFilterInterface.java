// Plain stand-in for WebRTC (org.webrtc, the app's build of it is not served): no native engine, no
// camera, no frames; the fork's camera-frame filter hook, in the two forms the app's two filters implement.
package org.webrtc;


public interface VideoFrameFilterInterface {

    default void filterTextureFrame(VideoFrame frame, FilterCallback callback) {
        callback.onComplete(frame);
    }

    default void filterTextureFrame(int type, byte[] rgbPlane, int oesTextureId, int width, int height,
                                    float[] transformMatrix, FilterCallback callback) {
        callback.onComplete(oesTextureId, false);
    }

    void startCapture();

    void stopCapture();
}
