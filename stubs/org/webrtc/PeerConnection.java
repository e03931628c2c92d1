// Plain stand-in for WebRTC (org.webrtc, the app's build of it is not served): no native engine, no
// camera, no frames; a peer connection that holds its streams and reports empty statistics.
package org.webrtc;


import java.util.ArrayList;
import java.util.List;

public class PeerConnection {

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    public final List<MediaStream> localStreams = new ArrayList<>();

    public boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    public void removeStream(MediaStream stream) {
        localStreams.remove(stream);
    }

    /** No media flows, so the report is empty. */
    public boolean getStats(StatsObserver observer) {
        observer.onComplete(new StatsReport[0]);
        return true;
    }

    public void dispose() {
        localStreams.clear();
    }
}
