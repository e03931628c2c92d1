/*
 * Holds, for one activity id, whether its entry has already been shown on the online list and at
 * the bottom of the balance page. saveToCache stores it as one JSON string under the preference
 * key current_activity_config, using the keys activityId, hasShowOnlineEntry and
 * hasShowBalanceEntry that ActivityController.loadState reads back.
 */
package app.activity.config;

import android.text.TextUtils;

import com.lorvavan.chat.protocol.nano.VCProto;

import prefs.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityConfig {
    public final String activityId;
    public boolean hasShowOnlineEntry = false;// 判断在线列表是否已经展示过入口
    public boolean hasShowBalanceEntry = false;// 判断余额页面底部是否展示过入口

    /**
     * A null response gives an empty id, and both flags start false, so a fresh config marks
     * nothing as shown.
     */
    public ActivityConfig(VCProto.ActivityResponse response) {
        activityId = response == null ? "" : response.id;
    }

    public ActivityConfig(String activityId, boolean hasShownOnlineEntry, boolean hasShownBalanceEntry) {
        this.activityId = activityId;
        this.hasShowOnlineEntry = hasShownOnlineEntry;
        this.hasShowBalanceEntry = hasShownBalanceEntry;
    }

    public static void saveToCache(ActivityConfig config) {
        AppPreferences remoteConfig = AppPreferences.getInstance();
        // 保存配置至本地
        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty id is stored as an empty string, so loadState's getString finds the
            // key.
            jsonObject.put("activityId", TextUtils.isEmpty(config.activityId) ? "" : config.activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Kept in its own try block, so a failure writing the id does not stop the flags from
        // being written.
        try {
            jsonObject.put("hasShowOnlineEntry", config.hasShowOnlineEntry);
            jsonObject.put("hasShowBalanceEntry", config.hasShowBalanceEntry);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 转string存储
        String configValue = jsonObject.toString();
        remoteConfig.putString("current_activity_config", configValue);
    }

}
