package app.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * An analytics service that the app's events are handed to.
 */
public abstract class AnalyticsListener {
    public final Context context;

    protected AnalyticsListener(Context context) {
        this.context = context;
    }

    public abstract void trackEvent(String eventName);

    public abstract void trackEventWithProperties(String event, Map<String, Object> properties);

    public abstract void trackPurchase(double price, String currency, Map<String, Object> properties);

    public abstract void updateUserProperties(Map<String, Object> properties);

    /** The install's attribution (whitelisted keys), sent as user properties; null sends nothing. */
    public void onAttributionData(Map<String, Object> data) {
        if (data != null) {
            updateUserProperties(new HashMap<>(data));
        }
    }
}
