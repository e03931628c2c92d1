// Plain stand-in for WebRTC (org.webrtc, the app's build of it is not served): no native engine, no
// camera, no frames; the engine's logging switch, handing lines to one Loggable.
package org.webrtc;


public final class Logging {

    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    private static Loggable loggable;
    private static Severity minimum = Severity.LS_NONE;

    private Logging() {
    }

    public static void injectLoggable(Loggable injected, Severity severity) {
        loggable = injected;
        minimum = severity;
    }

    public static void deleteInjectedLoggable() {
        loggable = null;
    }

    public static void log(Severity severity, String tag, String message) {
        if (loggable != null && severity.ordinal() >= minimum.ordinal()) {
            loggable.onLogMessage(message, severity, tag);
        }
    }
}
