// Plain stand-in for WebRTC (org.webrtc, the app's build of it is not served): no native engine, no
// camera, no frames; the fork's frame-filter callback, in the two forms the app's two filters use.
package org.webrtc;


public interface FilterCallback {

    default void onComplete(VideoFrame frame) {
    }

    default void onComplete(int textureId, boolean changed) {
    }
}
