package util;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

/**
 * The app's log: static lines under one tag, or an instance that logs under its own tag.
 */
public class Logger {
    public static final String TAG = "VideoChat";

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    public void e(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void w(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logError(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }

    /** Logs the message under the tag (TAG for null) and returns it, for a caller's own log. */
    public static String d(String tag, String message) {
        Log.d(tag == null ? TAG : tag, message);
        return message;
    }

    /** A builder for a log line that starts with the message. */
    public static StringBuilder newBuilder(String message) {
        return new StringBuilder(message);
    }

    /** String keys and values, in pairs, as a Bundle (dialog arguments, event params). */
    public static Bundle bundleOf(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }

    /** A country's name in the device language, from its ISO code; "" for none. */
    public static String getCountryName(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        return new Locale("", countryCode.toUpperCase(Locale.US)).getDisplayCountry();
    }
}
