/*
 * Counts the activities created in this process so that the app-start report is sent once. No
 * callback here lowers the counter, so only the first onActivityCreated of a run reaches
 * EventLogger.onAppStart. The other callbacks are empty.
 */
package com.lorvavan.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.analytics.EventLogger;

/**
 * The application's own activity callbacks: they send the app-start report when the first activity
 * of a run is created.
 */
final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final App app;
    public int createdActivities;

    AppLifecycleCallbacks(App app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The post-increment compares the old value, so the first call sees 0 and each later call
        // sees at least 1.
        if (createdActivities++ == 0) {
            EventLogger.onAppStart(app);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
