/*
 * Builds the entry presenters for the current activity response. The constructor first reconciles
 * the locally stored ActivityConfig with the response, then creates the presenters keyed by
 * EntryType and refreshes each. loadState must run before createController because it sets the
 * activityConfig field that createController passes to every presenter. Callers reach a presenter
 * through getEntry, which yields null when the activity has none of that type.
 */
package app.activity.config;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.lorvavan.chat.protocol.nano.VCProto;

import app.activity.model.ActivityType;
import app.activity.model.EntryType;
import app.activity.ui.ActivityMarker;
import app.activity.ui.ChatEntryCard;
import app.activity.ui.EntryPageController;
import app.activity.ui.entry.EntrySource;

import prefs.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ActivityController {

    public ActivityInfo activityInfo;
    public ActivityConfig activityConfig;
    public ArrayMap<EntryType, EntryPresenter> entries = new ArrayMap<>();

    public ActivityController(VCProto.ActivityResponse activityResponse) {
        // load current activity info from local --> activityConfig
        activityInfo = loadState(activityResponse);

        // 新建入口页面controller
        createController(activityResponse, activityInfo, activityConfig);
    }

    /**
     * Parses the stored config; a missing key or malformed JSON throws JSONException, leaves
     * config null and so counts as no config. The response must be non-null, as its id is read.
     */
    public ActivityInfo loadState(VCProto.ActivityResponse activityResponse) {
        // read local config
        AppPreferences remoteConfig = AppPreferences.getInstance();
        ActivityConfig config = null;
        String configStr = remoteConfig.getString("current_activity_config");
        if (!TextUtils.isEmpty(configStr)) {
            try {
                JSONObject jsonObject = new JSONObject(configStr);
                String activityId = jsonObject.getString("activityId");
                boolean hasShownOnlineEntry = jsonObject.getBoolean("hasShowOnlineEntry");
                boolean hasShownBalanceEntry = jsonObject.getBoolean("hasShowBalanceEntry");
                config = new ActivityConfig(activityId, hasShownOnlineEntry, hasShownBalanceEntry);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activityConfig = config;
        // A new config replaces the stored one when none was readable or its id differs, and it is
        // saved at once. For example, a stored id a1 with hasShowOnlineEntry true and a response
        // id a2 give a config with both flags false. With a matching id the stored flags are kept.
        if (activityConfig == null ||
                !TextUtils.equals(activityConfig.activityId, activityResponse.id)) {
            activityConfig = new ActivityConfig(activityResponse);
            ActivityConfig.saveToCache(activityConfig);
        }

        // compare between local config and activity response
        // if config == null or activity response != config, create a new config
        return new ActivityState(activityResponse);
    }

    private void createController(VCProto.ActivityResponse activityResponse, ActivityInfo activityInfo,
                                  ActivityConfig activityConfig) {
        ArrayMap<EntryType, EntryPresenter> entries = new ArrayMap<>();
        // status 2 means there is no activity
        ActivityType activityType = activityResponse.status == 2
                ? ActivityType.ACTIVITY_TYPE_NONE : ActivityType.ACTIVITY_TYPE_GIFT;
        // Only the gift type creates a marker, and without one the map stays empty.
        ActivityMarker entryProvider =
                activityType == ActivityType.ACTIVITY_TYPE_GIFT ? new ActivityMarker() : null;
        if (entryProvider != null) {
            entries = new ArrayMap<>();
            // Both presenters receive the same source and config instances.
            EntrySource source = (EntrySource) activityInfo;
            EntryPageController pageController =
                    new EntryPageController(source, activityConfig);
            entries.put(EntryType.ENTRY_TYPE_MAIN, pageController);

            ChatEntryCard entryCard = new ChatEntryCard(source, activityConfig);
            entries.put(EntryType.ENTRY_TYPE_CHAT, entryCard);
        }
        // Published before the loop, which reads each presenter back through the field.
        this.entries = entries;

        for (EntryType key : entries.keySet()) {
            EntryPresenter entry = this.entries.get(key);
            if (entry != null) {
                entry.refresh();
            }
        }
    }

    /**
     * Returns the presenter registered for entryType, or null when the map has no such key, which
     * is every type when the status was 2.
     */
    public EntryPresenter getEntry(EntryType entryType) {
        boolean hasEntry = entries.indexOfKey(entryType) >= 0;
        if (hasEntry) {
            return entries.getOrDefault(entryType, null);
        }
        return null;
    }
}
