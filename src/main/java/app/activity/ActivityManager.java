/*
 * Builds the entry presenters for one activity response. The constructor restores the cached
 * ActivityConfig from preferences. It builds and saves a fresh one when the cache is missing,
 * unparsable or for another activity id, so the shown-entry flags last only while the id stays the
 * same. The response status then decides whether an EntryContext and the main and chat presenters
 * are created; both share that config. Every registered entry is refreshed, and getEntry later
 * looks presenters up by EntryType.
 */
package app.activity;

import android.text.TextUtils;

import app.core.ApiClient;
import app.entry.EntryContext;
import prefs.AppPreferences;
import app.types.ActivityType;
import app.types.EntryType;
import app.ui.listeners.ChatEntryPresenter;
import app.ui.listeners.EntryFactory;
import app.ui.listeners.ResultPagePresenter;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ActivityManager {

    public final EntryContext panel;
    public ActivityConfig config;

    public androidx.collection.ArrayMap<EntryType, EntryView> entries = new androidx.collection.ArrayMap<>();

    public ActivityManager(VCProto.ActivityResponse activityResponse) {
        ActivityConfig cache = null;
        String value = AppPreferences.getInstance().getString("current_activity_config");
        if (!TextUtils.isEmpty(value)) {
            // A missing key or malformed JSON throws JSONException and leaves cache null, so a
            // fresh config is built below.
            try {
                JSONObject jSONObject = new JSONObject(value);
                String string = jSONObject.getString("activityId");
                boolean online = jSONObject.getBoolean("hasShowOnlineEntry");
                boolean balance = jSONObject.getBoolean("hasShowBalanceEntry");
                cache = new ActivityConfig(string, online, balance);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        this.config = cache;
        // Example: with cached id "a1" and response id "a2", the stored flags are discarded and a
        // new config with both flags false is saved.
        if (cache == null || !TextUtils.equals(this.config.activityId, activityResponse.id)) {
            this.config = new ActivityConfig(activityResponse);
            ActivityConfig.save(this.config);
        }
        String id = activityResponse.id;
        EntryFactory factory;
        // Status 2 maps to ACTIVITY_TYPE_NONE. Only ACTIVITY_TYPE_GIFT builds a panel, so status 2
        // leaves panel null.
        switch (activityResponse.status == 2 ? ActivityType.ACTIVITY_TYPE_NONE : ActivityType.ACTIVITY_TYPE_GIFT) {
            case ACTIVITY_TYPE_GIFT:
                factory = new EntryFactory();
                break;
            default:
                factory = null;
                break;
        }
        this.panel = factory != null ? new EntryContext(activityResponse) : null;
        ActivityConfig config2 = this.config;
        androidx.collection.ArrayMap entryMap = new androidx.collection.ArrayMap();
        ApiClient client;
        // The same status test decides whether entries are created. With status 2,
        // no entry is registered.
        switch (activityResponse.status == 2 ? ActivityType.ACTIVITY_TYPE_NONE : ActivityType.ACTIVITY_TYPE_GIFT) {
            case ACTIVITY_TYPE_GIFT:
                client = new ApiClient();
                break;
            default:
                client = null;
                break;
        }
        if (client != null) {
            entryMap = new androidx.collection.ArrayMap();
            EntryContext entryContext = this.panel;
            // Both presenters get the same EntryContext and the same config object, so they read
            // the same flag values.
            ResultPagePresenter mainEntry = new ResultPagePresenter(entryContext, config2);
            entryMap.put(EntryType.ENTRY_TYPE_MAIN, mainEntry);
            ChatEntryPresenter chatEntry = new ChatEntryPresenter(entryContext, config2);
            entryMap.put(EntryType.ENTRY_TYPE_CHAT, chatEntry);
        }
        this.entries = entryMap;
        // Each entry is refreshed once construction ends; with status 2 the map is empty and the
        // loop returns at once.
        Iterator iterator = this.entries.keySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            EntryView entryView = this.entries.getOrDefault((EntryType) iterator.next(), null);
            if (entryView != null) {
                entryView.refresh();
            }
        }
    }

    /**
     * Returns null for any type without an entry, and so for every type when the status was 2.
     */
    public final EntryView getEntry(EntryType chatEntry) {
        if (this.entries.containsKey(chatEntry)) {
            return this.entries.getOrDefault(chatEntry, null);
        }
        return null;
    }
}
