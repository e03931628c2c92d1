/*
 * A single shared tracker, built lazily, turns each Adjust attribution into a JSON object of
 * network, campaign, adgroup and creative and writes it to the app preferences. The nested
 * callbacks pass every activity resume and pause on to Adjust.
 */
package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;

/**
 * Keeps the Adjust attribution of this install: the attribution listener hands it in, and it is
 * stored as JSON under "adjust_attribution_params", which the session's attribution request reads.
 */
public final class AdjustTracker {
    public static volatile AdjustTracker instance;

    /**
     * The unlocked check skips the lock once the instance exists. The second check inside the lock
     * stops two threads that both saw null from each creating one. Making the field volatile lets
     * other threads see the finished object.
     */
    public static AdjustTracker getInstance() {
        if (instance == null) {
            synchronized (AdjustTracker.class) {
                if (instance == null) {
                    instance = new AdjustTracker();
                }
            }
        }
        return instance;
    }

    public void onAttribution(AdjustAttribution attribution) {
        if (attribution == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // JSONObject.put with a null value leaves the key out, so an attribution that lacks a
            // field is stored without that key.
            params.put("network", attribution.network);
            params.put("campaign", attribution.campaign);
            params.put("adgroup", attribution.adgroup);
            params.put("creative", attribution.creative);
        } catch (JSONException e) {
            return;
        }
        // Overwrites the previous attribution. On a null attribution or a JSONException nothing is
        // written, and the stored value stays.
        AppPreferences.getInstance().putString("adjust_attribution_params", params.toString());
    }

    /** Tells Adjust when the app comes to the front and leaves it. */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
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
}
