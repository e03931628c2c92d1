// Plain stand-in for WebRTC (org.webrtc, the app's build of it is not served): no native engine, no
// camera, no frames; a video track.
package org.webrtc;


public class VideoTrack extends MediaStreamTrack {
    public VideoTrack(String id) {
        super(id);
    }
}
