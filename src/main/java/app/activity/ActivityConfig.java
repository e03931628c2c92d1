/*
 * Keeps one activity's id and two flags that record whether its online and balance entries have
 * been shown. save writes them as JSON under the preference key "current_activity_config", and
 * ActivityManager reads that key back. The constructor that takes a response always starts both
 * flags false.
 */
package app.activity;

import android.text.TextUtils;

import prefs.AppPreferences;

import com.lorvavan.chat.protocol.nano.VCProto;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityConfig {

    public final String activityId;

    public boolean hasShowOnlineEntry;
    public boolean hasShowBalanceEntry;

    public ActivityConfig(String id, boolean online, boolean balance) {
        this.activityId = id;
        this.hasShowOnlineEntry = online;
        this.hasShowBalanceEntry = balance;
    }

    /**
     * A null response gives an empty id; the flags start false in either case.
     */
    public ActivityConfig(VCProto.ActivityResponse activityResponse) {
        this.hasShowOnlineEntry = false;
        this.hasShowBalanceEntry = false;
        if (activityResponse == null) {
            this.activityId = "";
            return;
        }
        this.activityId = activityResponse.id;
    }

    public static void save(ActivityConfig config) {
        AppPreferences preferences = AppPreferences.getInstance();
        String str = config.activityId;
        JSONObject jSONObject = new JSONObject();
        try {
            // A null or empty id is stored as "" because org.json drops a key put with null, and
            // the reader's getString would then throw.
            jSONObject.put("activityId", TextUtils.isEmpty(str) ? "" : str);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        try {
            jSONObject.put("hasShowOnlineEntry", config.hasShowOnlineEntry);
            jSONObject.put("hasShowBalanceEntry", config.hasShowBalanceEntry);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        preferences.putString("current_activity_config", jSONObject.toString());

    }
}
