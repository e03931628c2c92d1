// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; hands the player's events to its analytics listeners.
package com.google.android.exoplayer2.analytics;

import java.util.concurrent.CopyOnWriteArraySet;

public class AnalyticsCollector {
    public final CopyOnWriteArraySet<AnalyticsListener> listeners = new CopyOnWriteArraySet<>();
}
