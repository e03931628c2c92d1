/*
 * Reports analytics events and user properties to the ThinkingData SDK. Events go through
 * trackEventWithProperties, which drops them unless the server's BI configuration enables
 * reporting and allows the name; allowed events are tracked on the main thread. User properties
 * live in one JSONObject cache that is persisted under "lastPropertyJSON". cacheProperty compares
 * each new value with that cache and sorts only changed values into set, set-once and
 * super-property groups, which flushProperties then sends. initialize must run before any
 * tracking: it creates the SDK, loads the cache and registers the preference, login and activity
 * listeners that resend properties later.
 */
package app.analytics2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.analytics.AnalyticsListener;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.LocaleSetter;
import com.lorvavan.chat.utility.PermissionUtils;

import app.config.BackupConfig;

import constants.ThinkingConfig;

import disposables.DisposableUtils;


import functions.ErrorHandler;

import java.util.Arrays;
import java.util.HashSet;

import java.net.MalformedURLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import co.chatsdk.core.session.NM;

import notification.NotificationPermissionChecker;

import co.chatsdk.core.events.EventType;
import co.chatsdk.core.events.EventTypeFilter;

import io.reactivex.internal.observers.LambdaObserver;

import io.reactivex.Observable;
import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;

import app.remote.RemoteConfigManager;

import io.reactivex.schedulers.Schedulers;

import app.session.SessionManager;


public final class AnalyticsTracker extends AnalyticsListener implements AppPreferences.ConfigListener {

    /**
     * Static holder for a shared tracker, volatile so that a write on one thread is seen by other
     * threads; it keeps an application context, hence the lint suppression.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile AnalyticsTracker instance;
    /**
     * Main-looper handler; every sdk.track call is posted through it, so events reach the SDK on
     * the main thread whichever thread tracked them.
     */
    public final Handler mainHandler;

    /**
     * Holds the enabled flag and the allowed event set; the BI events response overwrites both on
     * an io thread, and trackEventWithProperties reads them.
     */
    public final AnalyticsConfig config;
    /**
     * Created in initialize; each method that calls it assumes initialize has completed.
     */
    public ThinkingAnalyticsSDK sdk;
    /**
     * Subscription for the advertising id stream; initialize disposes any earlier one before
     * replacing it.
     */
    public io.reactivex.disposables.Disposable configSubscription = null;

    /**
     * Last known value of every user property, loaded lazily by getCachedProperties and saved
     * after each flush; cacheProperty diffs new values against it.
     */
    public JSONObject properties;

    /**
     * Names from ThinkingConfig that cacheProperty also routes to user_setOnce when they change.
     */
    public final ArrayList<String> onceKeys = new ArrayList<>();
    /**
     * Names routed to super properties, which the SDK attaches to later events, instead of to
     * user_set.
     */
    public final ArrayList<String> superKeys = new ArrayList<>();

    /**
     * A newly created activity counts as a fresh visit only if more than this gap separates it
     * from the last recorded visit.
     */
    public final long sessionTimeoutMillis = TimeUnit.HOURS.toMillis(8L); // 8小时session
    /**
     * Time of the last user_active_activity event, restored from preferences in initialize; a
     * value of 0 means none recorded, so the first activity after install fires the event.
     */
    public long lastActiveTime = 0;
    public final Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            long time = System.currentTimeMillis();
            // A clock reading of zero or less is ignored rather than used in the gap check.
            if (time <= 0) {
                return;
            }
            // Example: last visit at 10:00 and activity created at 19:00 gives a 9-hour gap, which
            // exceeds 8, so the event fires. Math.abs also fires it when the clock has moved back
            // by more than 8 hours.
            if (Math.abs(time - lastActiveTime) > sessionTimeoutMillis) {
                trackEvent("user_active_activity");
                // The new time is persisted so that the gap check still holds after a process
                // restart.
                lastActiveTime = System.currentTimeMillis();
                AppPreferences.getInstance().putLong(lastActiveTime, "last_record_active_time");
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
        }

        @Override
        public final void onActivityPaused(Activity activity) {
        }

        @Override
        public final void onActivityResumed(Activity activity) {
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
        }

        @Override
        public final void onActivityStopped(Activity activity) {
        }
    };

    /**
     * The handler and config must exist before initialize runs, because the BI response writes
     * config and tracking posts to the handler. A MalformedURLException from SDK setup is only
     * printed, so construction itself does not fail on it.
     */
    public AnalyticsTracker(App app) {
        super(app.getApplicationContext());
        mainHandler = new Handler(Looper.getMainLooper());
        config = new AnalyticsConfig(app);
        try {
            initialize();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as sending the event with an empty property map, so it passes through the same BI gate.
     */
    @Override
    public final void trackEvent(String eventName) {
        trackEventWithProperties(eventName, new HashMap<>());
    }

    @Override
    public final void trackEventWithProperties(String event, Map<String, Object> properties) {
        // only events allowed by the BI event configuration are sent
        if (config.enabled && (config.allowedEvents == null || config.allowedEvents.contains(event))) {
            // The caller's map is copied into a JSONObject on the caller's thread. A value that
            // cannot be stored is printed and skipped, and the remaining keys are still sent.
            JSONObject jsonObject = new JSONObject();
            Set<Map.Entry<String, Object>> entries = properties.entrySet();
            for (Map.Entry entry : entries) {
                String key = (String) entry.getKey();
                Object val = entry.getValue();
                try {
                    jsonObject.put(key, val);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
            // The SDK call runs later on the main thread with the already built object, so later
            // changes to the caller's map do not reach it.
            mainHandler.post(() -> sdk.track(event, jsonObject));
        }
    }

    @Override
    public final void trackPurchase(double price, String currency, Map<String, Object> properties) {
        // The price is sent as text, so 4.99 becomes "4.99". Caller properties are merged after
        // the fixed keys, so a caller key named bi_price or bi_currency replaces them. The event
        // still has to pass the BI gate.
        Map<String, Object> map = new HashMap<>();
        map.put("bi_price", String.valueOf(price));
        map.put("bi_currency", currency);
        if (properties != null && !properties.isEmpty()) {
            map.putAll(properties);
        }
        trackEventWithProperties("bi_mobile_purchase", map);
    }

    @Override
    public final void updateUserProperties(Map<String, Object> properties) {
        // The map is cast to HashMap, so callers must pass a HashMap or the cast fails.
        sendUserProperties((HashMap<String, Object>) properties);
    }

    /**
     * Sets needChange only when the value differs from the cache, then routes a changed value to
     * the caller's groups. Example: a name in onceKeys but not superKeys goes to both set and
     * setOnce; a name in superKeys goes only to superProperties; an unchanged value goes nowhere.
     * If the name is already cached and the value is not a Boolean, Integer, Long, Double or
     * String, it never counts as changed.
     */
    public final void cacheProperty(final String name, final Object value, final JSONObject setOnce, final JSONObject set, final JSONObject superProperties) {
        boolean needChange = false;
        try {
            if (properties == null) {
                properties = getCachedProperties();
            }
            // A name missing from the cache is stored as given and always counts as changed.
            if (properties.length() <= 0 || !properties.has(name)) { // 本地没有缓存
                properties.put(name, value);
                needChange = true;
            } else {
                // 判断是否是同一种数据
                if (value instanceof Boolean) {
                    needChange = properties.getBoolean(name) != ((Boolean) value);
                    if (needChange) {
                        properties.put(name, ((Boolean) value).booleanValue());
                    }
                } else if (value instanceof Integer) {
                    needChange = properties.getInt(name) != ((Integer) value);
                    if (needChange) {
                        properties.put(name, ((Integer) value).intValue());
                    }
                } else if (value instanceof Long) {
                    needChange = properties.getLong(name) != ((Long) value);
                    if (needChange) {
                        properties.put(name, ((Long) value).longValue());
                    }
                } else if (value instanceof Double) {
                    needChange = properties.getDouble(name) != ((Double) value);
                    if (needChange) {
                        properties.put(name, ((Double) value).doubleValue());
                    }
                } else if (value instanceof String) {
                    // Strings compare by content, so a cached "en" and a new "en" leave needChange
                    // false and nothing is sent.
                    needChange = !TextUtils.equals(properties.getString(name), value.toString());
                    if (needChange) {
                        properties.put(name, value.toString());
                    }
                }
            }
        } catch (JSONException jsonException) {
            // If the cached value cannot be read as the new value's type, the getter throws before
            // needChange is assigned, so nothing is sent for that name.
            jsonException.printStackTrace();
        }
        if (needChange) {
            try {
                // A super key never goes to user_set; every other changed name does, and it also
                // goes to setOnce when it is a once key.
                if (!superKeys.contains(name)) {
                    set.put(name, value);
                }
                if (onceKeys.contains(name)) {
                    setOnce.put(name, value);
                }
                if (superKeys.contains(name)) {
                    superProperties.put(name, value);
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    /**
     * Adds Play Store presence, a permission snapshot, the app language and each params entry
     * through cacheProperty. It only fills the three caller-supplied groups; the caller must flush
     * them.
     */
    public final void collectDeviceProperties(HashMap<String, Object> params, JSONObject setOnce, JSONObject set, JSONObject superProperties) {
        Context applicationContext = context;

        // 判断google play安装 不全面 不一定准确
        PackageInfo packageInfo = null;
        try {
            // Play Store presence is inferred from whether the package lookup succeeds; any
            // exception leaves packageInfo null, so the value sent is "false".
            packageInfo = applicationContext.getPackageManager()
                    .getPackageInfo("com.android.vending", 0);
        } catch (Exception e) { }
        cacheProperty("has_google_play", String.valueOf(packageInfo != null), setOnce, set, superProperties);

        // 判断权限
        JSONObject permissionJson = new JSONObject();
        try {
            // Each flag is true only if every listed permission is granted; for example, LOCATION
            // needs both coarse and fine location.
            permissionJson.put("CAMERA", PermissionUtils.hasPermission(applicationContext, Manifest.permission.CAMERA));
            permissionJson.put("LOCATION", PermissionUtils.hasPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionUtils.hasPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION));
            permissionJson.put("RECORD", PermissionUtils.hasPermission(applicationContext, Manifest.permission.RECORD_AUDIO));
            permissionJson.put("STORAGE", PermissionUtils.hasPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtils.hasPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE));
            {
                // 通知权限查询
                NotificationPermissionChecker checker = new NotificationPermissionChecker(applicationContext);
                permissionJson.put("NOTIFICATION", checker.areNotificationsEnabled());
            }
            // The Bluetooth key is added only on API 31 and later, so older devices omit it from
            // the snapshot.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionJson.put("BlUETOOTH", PermissionUtils.hasPermission(applicationContext, Manifest.permission.BLUETOOTH_CONNECT));
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        // The snapshot is cached as one JSON string, so a change in any single permission makes
        // the whole value differ and be resent.
        cacheProperty("permissions", permissionJson.toString(), setOnce, set, superProperties);

        Locale appLocale = LocaleSetter.getInstance().getAppLocale();
        cacheProperty("Language", appLocale.getLanguage(), setOnce, set, superProperties);

        // A null or empty params map adds nothing beyond the device properties.
        if (params != null && params.size() > 0) {
            Set<Map.Entry<String, Object>> entries = params.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                cacheProperty(entry.getKey(), entry.getValue(), setOnce, set, superProperties);
            }
        }
    }

    /**
     * Loads the cache at most once; later calls return the same object. Saved text that is empty
     * or cannot be parsed yields an empty object, so every property then counts as new.
     */
    public final synchronized JSONObject getCachedProperties() {
        try {
            if (properties == null) {
                String propertiesJS = AppPreferences.getInstance().getString("lastPropertyJSON", null);
                if (!TextUtils.isEmpty(propertiesJS)) {
                    properties = new JSONObject(propertiesJS);
                } else {
                    properties = new JSONObject();
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            properties = new JSONObject();
        }

        return properties;
    }

    public final void initialize() throws MalformedURLException {
        // The key lists must be filled before collectStaticProperties runs, or cacheProperty would
        // route every changed value to user_set only.
        Collections.addAll(onceKeys, ThinkingConfig.onceKeys);
        Collections.addAll(superKeys, ThinkingConfig.superKeys);

        // load the list of BI events that may be reported
        ApiProvider.requestBIEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response -> {
                    // A successful response switches reporting on or off and lists the events
                    // that may be sent.
                    VCProto.BIEventsResponse biEvents = (VCProto.BIEventsResponse) response;
                    // A status of 1 is taken as success. A null events list sets allowedEvents to
                    // null, which lets every event through while reporting is enabled. Until the
                    // response arrives, gating uses the initial values in AnalyticsConfig.
                    if (biEvents != null && biEvents.status == 1) {
                        config.enabled = biEvents.enable;
                        config.allowedEvents = biEvents.events == null ? null : new HashSet<>(Arrays.asList(biEvents.events));
                    }
                }, error -> { }, ErrorHandler.errorCallback);

        // The remote track URL is passed to TDConfig; it stays null when no remote config is
        // loaded.
        String backupId = null;
        BackupConfig backupConfig = RemoteConfigManager.getInstance().config;
        if (backupConfig != null) {
            backupId = backupConfig.trackUrl;
        }
        Context applicationContext = context;
        TDConfig tdConfig = TDConfig.getInstance(applicationContext, "YOUR_THINKINGDATA_APP_ID", backupId);
        // Event times default to UTC, matching the UTC date used for first_use_time.
        tdConfig.setDefaultTimeZone(TimeZone.getTimeZone("UTC"));
        sdk = ThinkingAnalyticsSDK.sharedInstance(tdConfig);
        sdk.setNetworkType(ThinkingAnalyticsSDK.ThinkingdataNetworkType.NETWORKTYPE_DEFAULT);

        // The Android id serves as the distinct id for every event from this device.
        sdk.identify(DimenUtils.getAndroidId(applicationContext));

        // The SDK and the cache must both be ready here, since collectStaticProperties reads
        // sdk.getDeviceId and flushes through the SDK.
        properties = getCachedProperties();
        collectStaticProperties();

        // Preference changes now reach onConfigurationChange, which resends gender and country.
        AppPreferences.getInstance().addListener(this);

        SessionManager.getInstance().addAccountInfoListener(new AccountInfoCallback(this));

        // The inner filter drops null events and the outer one keeps only FirstLogin and Logout.
        new io.reactivex.internal.operators.observable.ObservableFilter<>(
                new io.reactivex.internal.operators.observable.ObservableFilter<>(NM.events().source(), event -> event != null),
                new EventTypeFilter(new EventType[]{EventType.FirstLogin, EventType.Logout}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A first login or a logout changes the user, so the static properties are sent again.
                .subscribe(event -> collectStaticProperties(), error -> { }, ErrorHandler.errorCallback);

        ((Application) applicationContext).registerActivityLifecycleCallbacks(activityCallbacks);

        // Restores the last visit time so that the 8-hour check spans app restarts.
        lastActiveTime = AppPreferences.getInstance().getLong("last_record_active_time", 0L);

        // Disposing any earlier subscription keeps repeated initialize calls from leaving two
        // active.
        if (this.configSubscription != null) {
            DisposableUtils.dispose(configSubscription);
        }

        // No advertising id service runs here: the source completes without an id.
        configSubscription = new io.reactivex.internal.operators.observable.ObservableCreate<>(emitter -> emitter.onComplete())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    String adid = (String) value;
                    // Only a non-empty id that differs from the stored one is saved and sent as
                    // the adid user property.
                    if (!TextUtils.equals(AppPreferences.getInstance().getString("android_adid"), adid) && !TextUtils.isEmpty(adid)) {
                        AppPreferences.getInstance().putString("android_adid", adid);
                        HashMap hashMap = new HashMap(1);
                        hashMap.put("adid", adid);
                        updateUserProperties(hashMap);
                    }
                }, error -> { }, ErrorHandler.errorCallback);
    }

    /**
     * Builds fresh groups on each call. Values equal to the cache produce nothing, so rerunning
     * this on login or logout only sends what changed.
     */
    public final void collectStaticProperties() {
        JSONObject setOnce = new JSONObject();
        JSONObject set = new JSONObject();
        JSONObject superProperties = new JSONObject();

        String adid = AppPreferences.getInstance().getStringValue("android_adid");
        if (!TextUtils.isEmpty(adid)) {
            cacheProperty("adid", adid, setOnce, set, superProperties);
        }
        cacheProperty("device_brand", Build.BRAND, setOnce, set, superProperties);
        cacheProperty("platform", "Android", setOnce, set, superProperties);
        cacheProperty("channel", "B1", setOnce, set, superProperties);
        cacheProperty("version_name", "1.0.4311", setOnce, set, superProperties);
        cacheProperty("version_code", 40, setOnce, set, superProperties);
        cacheProperty("first_channel", "B1", setOnce, set, superProperties);
        // An empty SDK device id is replaced by the text "null", so device_id always has a string
        // value.
        String temp = sdk.getDeviceId();
        if (TextUtils.isEmpty(temp)) {
            temp = "null";
        }
        cacheProperty("device_id", temp, setOnce, set, superProperties);
        Context context = this.context;
        cacheProperty("android_id", DimenUtils.getAndroidId(context), setOnce, set, superProperties);
        cacheProperty("user_dimen", DimenUtils.getUserDimen(context), setOnce, set, superProperties);

        long time = System.currentTimeMillis();
        // first_use_time is the current UTC day as yyyy-MM-dd, so a device just after local
        // midnight east of UTC reports the previous day.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // If the UTC zone lookup throws, GMT is used instead.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        String date = dateFormat.format(new Date(time));
        cacheProperty("first_use_time", date, setOnce, set, superProperties);

        // A failed or empty installer lookup becomes "", and that one value feeds both
        // first_installer and installer.
        String installerPackageName = null;
        try {
            installerPackageName = context.getPackageManager()
                    .getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String installer = !TextUtils.isEmpty(installerPackageName) ? installerPackageName : "";

        cacheProperty("first_installer", installer, setOnce, set, superProperties);
        cacheProperty("first_branch", "", setOnce, set, superProperties);

        cacheProperty("device_api_level", Build.VERSION.SDK_INT, setOnce, set, superProperties);
        cacheProperty("installer", installer, setOnce, set, superProperties);
        cacheProperty("branch", "", setOnce, set, superProperties);
        cacheProperty("flavor", "ParaU", setOnce, set, superProperties);

        // Device properties go into the same groups, so a single flush sends everything.
        collectDeviceProperties(null, setOnce, set, superProperties);

        // The flush happens before the account info request, so properties are sent even if that
        // request fails.
        flushProperties(setOnce, set, superProperties);

        String jid = SessionManager.getCurrentJid();
        // Account info is requested only while a jid is present, with a null argument.
        if (!TextUtils.isEmpty(jid)) {
            SessionManager.getInstance().requestAccountInfo(null);
        }
    }

    /**
     * Sends each non-empty group with its own SDK call, saves the cache, and enables APP_INSTALL
     * auto tracking again on every call.
     */
    public final void flushProperties(JSONObject setOnce, JSONObject set, JSONObject superProperties) {
        if (setOnce.length() > 0 && setOnce.length() > 0) {
            sdk.user_setOnce(setOnce);
        }
        if (set.length() > 0 && set.length() > 0) {
            sdk.user_set(set);
        }
        if (superProperties.length() > 0 && superProperties.length() > 0) {
            sdk.setSuperProperties(superProperties);
        }
        // The cache is saved only when it is non-empty, so an empty cache never overwrites the
        // stored text.
        if (properties != null && properties.length() > 0) {
            AppPreferences.getInstance().putString("lastPropertyJSON", properties.toString());
        }
        ArrayList<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeArrayList = new ArrayList<>();
        eventTypeArrayList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        sdk.enableAutoTrack(eventTypeArrayList);
    }

    /**
     * Uses fresh groups for each call: device properties plus params, then one flush.
     * updateUserProperties and onConfigurationChange both end up here.
     */
    public final void sendUserProperties(HashMap<String, Object> params) {
        JSONObject setOnce = new JSONObject();
        JSONObject set = new JSONObject();
        JSONObject superProperties = new JSONObject();

        collectDeviceProperties(params, setOnce, set, superProperties);

        flushProperties(setOnce, set, superProperties);
    }

    @Override
    public final void onConfigurationChange(AppPreferences.ConfigEvent<?> configEvent) {
        String key = configEvent.key;
        if (key.equals("profile_gender")) {
            String gender = AppPreferences.getInstance().getStringValue("profile_gender");
            HashMap<String, Object> params = new HashMap<>(1);
            params.put("gender", gender);
            sendUserProperties(params);
        } else if (key.equals("profile_country_code")) {
            String country = AppPreferences.getInstance().getStringValue("profile_country_code");
            HashMap<String, Object> params = new HashMap<>(1);
            params.put("current_country", country);
            sendUserProperties(params);
        }
    }

}
