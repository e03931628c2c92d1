package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app's preference store: one SharedPreferences file that keeps settings, flags and cached
 * values across restarts. App creates it in onCreate; everything else reaches it through
 * getInstance. Every write through it tells the registered ConfigListeners which key changed.
 */
public class AppPreferences {
    public static final String FILE_NAME = "app_preferences";

    public static volatile AppPreferences instance;

    public final SharedPreferences preferences;
    /** The same SharedPreferences as {@link #preferences}; callers use both names. */
    public final SharedPreferences sharedPreferences;

    public final CopyOnWriteArraySet<ConfigListener> listeners = new CopyOnWriteArraySet<>();

    /** What a setting reads before anything has written it: the match filter's own start. */
    public static final Map<String, Object> DEFAULTS = Map.of("match_filter_start_age", 18,
            "match_filter_end_age", 50, "match_filter_video_type", "all");

    /** Opens the store of the given context; the listener, if any, hears every later write. */
    public AppPreferences(Context context, ConfigListener listener) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences = preferences;
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static AppPreferences getInstance() {
        AppPreferences store = instance;
        if (store == null) {
            throw new IllegalStateException("AppPreferences is created in App.onCreate");
        }
        return store;
    }

    public static AppPreferences get() {
        return getInstance();
    }

    public void addListener(ConfigListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConfigListener listener) {
        listeners.remove(listener);
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public int getInt(String key) {
        return preferences.getInt(key, (Integer) DEFAULTS.getOrDefault(key, 0));
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key) {
        return preferences.getString(key, (String) DEFAULTS.getOrDefault(key, ""));
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getStringValue(String key) {
        return getString(key);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        notifyChange(key, value);
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
        notifyChange(key, value);
    }

    /** The same write with the value first, as part of the code calls it. */
    public void putInt(int value, String key) {
        putInt(key, value);
    }

    public void setInt(String key, int value) {
        putInt(key, value);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        notifyChange(key, value);
    }

    /** The same write with the value first, as part of the code calls it. */
    public void putLong(long value, String key) {
        putLong(key, value);
    }

    public void setLong(String key, long value) {
        putLong(key, value);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
        notifyChange(key, value);
    }

    /** Writes a value of any stored type (boolean, int, long, float or string; null removes). */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
        notifyChange(key, value);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
        notifyChange(key, null);
    }

    public <T> void notifyChange(String key, T value) {
        ConfigEvent<T> event = new ConfigEvent<>(key, value);
        Iterator<ConfigListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onConfigurationChange(event);
        }
    }

    /** A write to the store: the key and the value written. */
    public static class ConfigEvent<T> {
        public final String key;
        public final T value;

        public ConfigEvent(String key, T value) {
            this.key = key;
            this.value = value;
        }
    }

    public interface ConfigListener {
        void onConfigurationChange(ConfigEvent<?> event);
    }
}
