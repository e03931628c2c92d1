// Plain stand-in for WebRTC (org.webrtc, the app's build of it is not served): no native engine, no
// camera, no frames; a labelled set of tracks.
package org.webrtc;


import java.util.ArrayList;
import java.util.List;

public class MediaStream {

    private final String label;
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    public final List<AudioTrack> audioTracks = new ArrayList<>();

    public MediaStream(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }

    public boolean addTrack(VideoTrack track) {
        return videoTracks.add(track);
    }

    public boolean addTrack(AudioTrack track) {
        return audioTracks.add(track);
    }
}
