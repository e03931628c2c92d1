package app.util;

import android.os.Bundle;
import android.util.Log;

/** The app's log lines (tag "ChatApp") and the small bundle helper its callers build with it. */
public final class LogUtil {
    public static final String TAG = "ChatApp";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logError(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }

    /** The line to log: the message, after its tag when there is one. */
    public static String d(String tag, String message) {
        return tag == null ? message : tag + ": " + message;
    }

    /** A bundle of the given key and String value pairs. */
    public static Bundle bundleOf(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
