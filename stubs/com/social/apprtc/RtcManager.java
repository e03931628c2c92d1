// Plain stand-in for the chat SDK's WebRTC globals (com.social.apprtc, not served): the factory,
// the shared camera and microphone tracks, the local stream made from them, and the ICE servers of
// the current call. No media engine: tracks carry nothing.
package com.social.apprtc;

import org.webrtc.AudioTrack;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoTrack;

import java.util.ArrayList;
import java.util.List;

public class RtcManager {

    public static final RtcManager instance = new RtcManager();

    public final PeerConnectionFactory factory = new PeerConnectionFactory();
    public final VideoTrack videoTrack = factory.createVideoTrack("ARDAMSv0");
    public final AudioTrack audioTrack = factory.createAudioTrack("ARDAMSa0");
    public final List<PeerConnection.IceServer> iceServers = new ArrayList<>();
    public MediaStream localStream;
}
