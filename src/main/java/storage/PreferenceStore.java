package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

/**
 * The stored copy of the app's meta-data: when it holds more than one entry, App uses it in place
 * of the manifest's meta-data.
 */
public final class PreferenceStore {
    public static final String FILE_NAME = "meta_data";

    public static final PreferenceStore instance = new PreferenceStore();

    /** Set by App.initServices before the store is read. */
    public WeakReference<Context> contextRef;

    private PreferenceStore() {
    }

    public SharedPreferences getPreferences() {
        return contextRef.get().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
