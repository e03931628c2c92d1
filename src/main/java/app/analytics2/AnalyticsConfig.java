package app.analytics2;

import android.content.Context;

import java.util.Set;

/**
 * Which events the tracker may send: the server's BI event settings, reporting all until they
 * arrive.
 */
public final class AnalyticsConfig {
    public final Context context;
    public volatile boolean enabled = true;
    /** Null lets every event through. */
    public volatile Set<String> allowedEvents;

    public AnalyticsConfig(Context context) {
        this.context = context;
    }
}
