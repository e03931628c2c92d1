// Plain stand-in for WebRTC (org.webrtc, the app's build of it is not served): no native engine, no
// camera, no frames; receives a peer connection's statistics.
package org.webrtc;


public interface StatsObserver {
    void onComplete(StatsReport[] reports);
}
