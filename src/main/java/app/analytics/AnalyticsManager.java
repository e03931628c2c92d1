/*
 * Builds a single shared instance lazily with double-checked locking and registers one tracker in
 * it. Events and purchases go through the dispatcher's registry to each tracker in turn. The
 * registry's list is copy-on-write, so logging can iterate while trackers are added from other
 * threads.
 */
package app.analytics;

import android.content.Context;

import com.lorvavan.chat.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics2.AnalyticsTracker;

/**
 * Hands each event and purchase to every registered tracker. Made on first use with the app's
 * ThinkingData tracker; the instance is published before that tracker is built, so events logged
 * while it starts reach the trackers already registered.
 */
public final class AnalyticsManager {
    /**
     * Volatile so that the unlocked null check sees a fully published instance.
     */
    private static volatile AnalyticsManager instance;

    public final Dispatcher dispatcher = new Dispatcher();

    public static final class Dispatcher {
        public final Registry registry = new Registry();
    }

    public static final class Registry {
        public final List<AnalyticsTracker> trackers = new CopyOnWriteArrayList<>();
    }

    public static AnalyticsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                    // The application context must be an App, or this cast throws
                    // ClassCastException.
                    AnalyticsTracker tracker = new AnalyticsTracker((App) context.getApplicationContext());
                    // The new tracker is also stored as the tracker's static instance.
                    AnalyticsTracker.instance = tracker;
                    instance.dispatcher.registry.trackers.add(tracker);
                }
            }
        }
        return instance;
    }

    public void logEvent(String eventName, Map<String, Object> params) {
        // A null params map becomes one empty map, and every tracker receives that same map
        // object.
        Map<String, Object> properties = params == null ? new HashMap<>() : params;
        for (AnalyticsTracker tracker : dispatcher.registry.trackers) {
            tracker.trackEventWithProperties(eventName, properties);
        }
    }

    /**
     * Same as logEvent.
     */
    public void track(String eventName, Map<String, Object> params) {
        logEvent(eventName, params);
    }

    /**
     * params are passed on unchanged, null included.
     */
    public void logPurchase(double price, String currency, Map<String, Object> params) {
        for (AnalyticsTracker tracker : dispatcher.registry.trackers) {
            tracker.trackPurchase(price, currency, params);
        }
    }
}
