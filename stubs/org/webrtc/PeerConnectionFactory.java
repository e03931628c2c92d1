// Plain stand-in for WebRTC (org.webrtc, the app's build of it is not served): no native engine, no
// camera, no frames; makes local streams and tracks.
package org.webrtc;


public class PeerConnectionFactory {

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public VideoTrack createVideoTrack(String id) {
        return new VideoTrack(id);
    }

    public AudioTrack createAudioTrack(String id) {
        return new AudioTrack(id);
    }
}
