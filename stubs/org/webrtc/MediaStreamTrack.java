// Plain stand-in for WebRTC (org.webrtc, the app's build of it is not served): no native engine, no
// camera, no frames; a track that can be switched on and off.
package org.webrtc;


public class MediaStreamTrack {

    private final String id;
    private boolean enabled = true;

    public MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enabled) {
        this.enabled = enabled;
        return true;
    }
}
