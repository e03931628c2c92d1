// Plain stand-in for WebRTC (org.webrtc, the app's build of it is not served): no native engine, no
// camera, no frames; receives the engine's log lines.
package org.webrtc;


public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
