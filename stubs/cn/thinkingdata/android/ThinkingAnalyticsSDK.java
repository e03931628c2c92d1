// Stand-in for the ThinkingData analytics SDK: no analytics server is reached here. It accepts
// user properties and sends nothing; its device id is made on this machine once and
// kept in the app's preferences.
package cn.thinkingdata.android;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

/**
 * Only the first config passed to sharedInstance is kept and later ones are ignored; only the
 * context is read here, to store the device id.
 */
public class ThinkingAnalyticsSDK {
    public enum ThinkingdataNetworkType {
        NETWORKTYPE_DEFAULT, NETWORKTYPE_WIFI, NETWORKTYPE_ALL
    }

    public enum AutoTrackEventType {
        APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK, APP_CRASH, APP_INSTALL
    }

    private static ThinkingAnalyticsSDK instance;
    private final TDConfig config;
    private String distinctId;

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK(config);
        }
        return instance;
    }

    public void setNetworkType(ThinkingdataNetworkType type) {
    }

    public void identify(String identity) {
        distinctId = identity;
    }

    public String getDeviceId() {
        SharedPreferences prefs = config.context.getSharedPreferences("cn.thinkingdata.android.standin", Context.MODE_PRIVATE);
        if (!prefs.contains("device_id")) {
            prefs.edit().putString("device_id", UUID.randomUUID().toString()).apply();
        }
        return prefs.getString("device_id", null);
    }

    public void user_set(JSONObject properties) {
    }

    public void user_setOnce(JSONObject properties) {
    }

    public void setSuperProperties(JSONObject superProperties) {
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
    }

    /**
     * Drops the event; the real SDK records it and uploads it to the configured server.
     */
    public void track(String eventName, JSONObject properties) {
    }
}
