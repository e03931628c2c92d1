/*
 * Tracks whether the app has any started activity and reports the moves between none and some as
 * foreground and background. init builds one shared instance, whose constructor registers the
 * lifecycle callbacks on the Application. onActivityStarted and onActivityStopped add and remove
 * activities from a set. Only the change from zero to one started activity, or from one to zero,
 * logs an analytics event and calls every ForegroundListener in the static set, which all
 * instances share.
 */
package app.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.analytics.EventLogger;

import java.util.HashSet;
import java.util.Set;

public class ActivityTracker {

    /**
     * Holds activities from onActivityStarted until onActivityStopped, and its size decides
     * foreground and background; being a set, an activity started twice counts once.
     */
    public final HashSet<Activity> startedActivities = new HashSet<>();

    @SuppressLint("StaticFieldLeak")
    public static ActivityTracker sInstance = null;

    public static Set<ForegroundListener> listeners = new HashSet<>();

    /**
     * Synchronized so that concurrent first calls create one instance and register the callbacks
     * once; later calls do nothing.
     */
    public static synchronized void init(Application application) {
        if (sInstance == null) sInstance = new ActivityTracker(application);
    }

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities.add(activity);
            // A size of 1 right after the add means the set was empty before, so this runs only on
            // the zero-to-one change.
            if (startedActivities.size() == 1) {
                EventLogger.logSimpleEvent("event_app_foreground");

                if (listeners.size() <= 0) return;

                for (ForegroundListener foregroundListener : listeners) {
                    foregroundListener.onForeground();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities.remove(activity);
            if (startedActivities.size() == 0) {
                EventLogger.logSimpleEvent("event_app_background");

                if (listeners.size() <= 0) return;

                for (ForegroundListener foregroundListener : listeners) {
                    foregroundListener.onBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    public ActivityTracker(Application application) {
        ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);

        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
