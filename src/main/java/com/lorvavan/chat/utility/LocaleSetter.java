/*
 * Tracks two locales: one saved in preferences and the system's current one, which a receiver for
 * ACTION_LOCALE_CHANGED keeps up to date. getAppLocale prefers the saved one. applyLocale reloads
 * it, pushes the chosen locale into the app's resources, and broadcasts an app-wide language
 * change. The single instance is created lazily on App.instance.
 */
package com.lorvavan.chat.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;


import com.lorvavan.chat.App;

import java.util.Locale;

import prefs.AppPreferences;

/**
 * Locale priority:
 * <p>
 * SavedLocale > CurrentLocale
 */
public final class LocaleSetter {

    /**
     * Written once inside the synchronized block of getInstance; later calls return the same
     * object.
     */
    public static LocaleSetter instance;

    public Locale appLocale;
    public Locale currentLocale;

    public static LocaleSetter getInstance() {
        if (instance == null) {
            synchronized (LocaleSetter.class) {
                if (instance == null) {
                    instance = new LocaleSetter(App.instance);
                }
            }
        }

        return instance;
    }

    public LocaleSetter(App context) {
        // On N and later this takes the first entry of the system locale list; older releases use
        // Locale.getDefault.
        currentLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                LocaleList.getDefault().get(0) : Locale.getDefault();

        appLocale = loadSavedLocale();

        // With a null context no receiver is registered, so currentLocale keeps its construction
        // value.
        if (context != null) {
            context.registerReceiver(localeReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
        }
    }

    public final BroadcastReceiver localeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
                currentLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        LocaleList.getDefault().get(0) : Locale.getDefault();
            }
        }
    };

    /**
     * Returns null when the preference is missing or empty, or when AppPreferences throws a
     * NullPointerException. The Locale is built from the language alone, so "hi" gives a locale
     * with no country.
     */
    public static Locale loadSavedLocale() {
        String language = "";
        try {
            language = AppPreferences.getInstance().getString("user_locale");
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        Locale sL = null;
        if (!TextUtils.isEmpty(language)) {
            sL = new Locale(language);
        }

        return sL;
    }

    /**
     * Returns a new context with the locale applied; the given context's resources are not
     * updated. On N and later the locale list is set to that single locale, so list-based resource
     * lookup agrees.
     */
    public static Context createLocalizedContext(Context context, Locale locale) {
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(locale));
        }
        return context.createConfigurationContext(config);
    }

    public final Locale getAppLocale() {
        return appLocale != null ? appLocale : currentLocale;
    }

    /**
     * With no saved locale, appLocale is cleared, so getAppLocale falls back to the system locale
     * afterwards.
     */
    public final void applyLocale() {
        Locale savedLocale = loadSavedLocale();
        Locale newLocal;

        if (savedLocale != null) {
            appLocale = savedLocale;
            newLocal = savedLocale;
        } else {
            appLocale = null;
            newLocal = currentLocale;
        }

        // appLocale is updated even when App.instance is null; only the resource update and
        // broadcast are skipped.
        if (App.instance != null) {
            Resources resources = App.instance.getResources();
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            configuration.setLocale(newLocal);
            resources.updateConfiguration(configuration, displayMetrics);

            // The extra carries only the language code, such as "en"; any country part is not
            // sent.
            Intent intent = new Intent("ACTION_APP_LANGUAGE_CHANGED");
            intent.putExtra("EXTRA_LOCALE_LANGUAGE", newLocal.getLanguage());
            App.instance.sendBroadcast(intent);
        }
    }

}
