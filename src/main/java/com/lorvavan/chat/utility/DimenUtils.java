/*
 * Static helpers for dp-to-pixel conversion, screen size, status bar height and layout direction,
 * connectivity checks and a network error toast, time formatting, device id, package info, country
 * lookup, and applying a stored language choice to a context. Methods with no Context argument
 * that need one read AppContextHolder.context. When that is null they fall back to system
 * resources or the default locale, return an empty string, or do nothing. The screen description
 * is cached in userDimen by prepare or getUserDimen until reset clears it. Many methods only
 * delegate, so they round and fail the same way.
 */
package com.lorvavan.chat.utility;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import common.AppContextHolder;
import prefs.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dimension, device and network helpers: dp to px, screen size, layout direction, network state,
 * device ids and country. Methods without a Context use the application context.
 */
public final class DimenUtils {
    private static final String TAG = "DimenUtils";

    /** The screen's size and density, "widthxheight@dpi", made by prepare. */
    public static volatile String userDimen;

    /** The screen's density (px per dp). */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    /** Read, and left unused, by some callers. */
    public static String jid;
    public static String cachedText;
    public static String packPartialName;

    private DimenUtils() {
    }

    /**
     * May be null if AppContextHolder has not been filled yet; each caller below handles that case
     * itself.
     */
    static Context context() {
        return AppContextHolder.context;
    }

    /**
     * Without an app context, the system display metrics are used instead, so the results still
     * have a density.
     */
    static DisplayMetrics metrics() {
        Context context = context();
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Rounds to the nearest pixel: at density 2.625, 10dp is 26.25 and becomes 26.
     */
    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()));
    }

    /**
     * The context must be non-null, as its resources are read directly.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPxInt(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Unrounded variant: at density 2.625, 10dp stays 26.25.
     */
    public static float dpToPxFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * dp, dp2px, dip2px and toPx all delegate to dpToPx, so they round identically.
     */
    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float dp2pxFloat(Context context, float dp) {
        return dpToPxFloat(context, dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    /**
     * In pixels, from the same metrics as dpToPx, so it follows the system fallback when there is
     * no app context.
     */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Context context = context();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        // Looks up the framework dimen by name at runtime; getIdentifier returns 0 when it is
        // absent, and then 24dp is used instead, e.g. 63px at density 2.625.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : dpToPx(24);
    }

    /** True when the app's layout runs right to left (Arabic, Hebrew, Urdu...). */
    public static boolean isRtl() {
        Context context = context();
        if (context != null) {
            // The configuration's direction follows any locale set through wrapContext on that
            // context.
            return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
        // With no context, the direction is derived from the default locale alone.
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only a connected active network counts, so a network still connecting reports
        // unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNoNetwork(Context context) {
        return !isNetworkAvailable(context);
    }

    public static void showNetworkError() {
        Context context = context();
        if (context != null) {
            // The string is resolved by name; if the app has no network_error string,
            // getIdentifier gives 0 and the English fallback text is shown.
            int id = context.getResources().getIdentifier("network_error", "string", context.getPackageName());
            Toast.makeText(context, id != 0 ? context.getString(id) : "Network error", Toast.LENGTH_SHORT).show();
        }
    }

    public static void showKeyboard(View view) {
        // Focus is requested first, since showSoftInput targets the view that should receive the
        // typed text.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Local time as "yyyy-MM-dd HH:mm:ss.SSS", the form the event logs send. */
    public static String formatTime(long millis) {
        // Locale.US keeps the digits ASCII for every user locale, while the time zone is the
        // device default; e.g. 0 in a UTC zone gives 1970-01-01 00:00:00.000.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Computes the screen's size and density once, for getUserDimen. */
    public static void prepare() {
        // Computed once, e.g. "1080x2340@420". If two threads race here, both write the same
        // string built from the same metrics.
        if (userDimen == null) {
            DisplayMetrics metrics = metrics();
            userDimen = metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi;
        }
    }

    public static String getUserDimen(Context context) {
        // Only fills the cache when it is empty; once set, the cached value is returned even if
        // this context's metrics differ.
        if (userDimen == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            userDimen = metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi;
        }
        return userDimen;
    }

    public static void reportError() {
        Log.w(TAG, "camera error");
    }

    public static void reset() {
        // The next prepare or getUserDimen recomputes the value, e.g. after a rotation swaps width
        // and height.
        userDimen = null;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null context or a null setting both yield an empty string, never null.
        return id == null ? "" : id;
    }

    public static String getAndroidId() {
        return getAndroidId(context());
    }

    /** The device id the app may read: the Android id, as the IMEI needs a privileged permission. */
    public static String getImei() {
        return getAndroidId();
    }

    public static boolean hasBluetoothPermission(Context context) {
        // Only checks the permission, it never requests it, and the context must be non-null.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra data; a package that is not installed yields null instead
            // of an exception.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        // A null label becomes an empty string.
        return label == null ? "" : label.toString();
    }

    /** The country of the SIM or network, upper case, or "" when there is none. */
    public static String getLocationCountry() {
        Context context = context();
        if (context == null) {
            return "";
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return "";
        }
        String country = manager.getSimCountryIso();
        // The SIM country comes first; the registered network's country is used only when the SIM
        // gives none, e.g. no SIM inserted.
        if (TextUtils.isEmpty(country)) {
            country = manager.getNetworkCountryIso();
        }
        // Upper-cased with Locale.US so the result does not depend on the user's locale, e.g. "in"
        // becomes "IN".
        return country == null ? "" : country.toUpperCase(Locale.US);
    }

    public static String getDefaultCountryCode() {
        // May be empty for a locale that has a language but no country.
        return Locale.getDefault().getCountry();
    }

    /** The SIM or network country, else the locale's. */
    public static String getCountry() {
        String country = getLocationCountry();
        // An empty telephony result, including the no-context case, falls back to the default
        // locale's country.
        return TextUtils.isEmpty(country) ? getDefaultCountryCode() : country;
    }

    /** Applies the language the user picked (preference "user_locale") to a base context. */
    public static Context wrapContext(Context base) {
        // Reads the "user_locale" key from the AppPreferences file; with no stored tag, the base
        // context is returned unchanged.
        String tag = base.getSharedPreferences(AppPreferences.FILE_NAME, Context.MODE_PRIVATE).getString("user_locale", null);
        if (TextUtils.isEmpty(tag)) {
            return base;
        }
        // Parses a language tag such as "ar-EG".
        Locale locale = Locale.forLanguageTag(tag);
        // This also changes the process-wide default locale, so Locale.getDefault users such as
        // BirthdayUtils.format follow the chosen language.
        Locale.setDefault(locale);
        // A copy is changed, so the base context's own configuration is left as it was.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Takes the layout direction from the locale, so views created with the returned context
        // lay out right to left for a locale such as Arabic.
        configuration.setLayoutDirection(locale);
        return base.createConfigurationContext(configuration);
    }
}
