/*
 * Sets up each process of the application as it starts. attachBaseContext resolves the process
 * name first and wraps the base context, adding a WebView-specific wrapper in the webview process,
 * then runs MultiDexInstaller when the VM flag asks for it. onCreate uses that name to choose
 * between a minimal webview-process setup and the full one. The full setup starts a worker thread
 * for UpdateHandler; creates preferences, locale, chat, analytics, billing and module services;
 * and drops cached data when the stored version code changes. It also registers CallInReceiver.
 * mainHandler, updateHandler and the static instance are what other classes reach through
 * App.instance.
 */
package com.lorvavan.chat;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.lorvavan.chat.module.live.CallStateHolder;


import app.billing.BillingManager;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.xmpp.XMPPModule;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvavan.chat.module.api.CCRepository;
import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.DiskCache;
import com.lorvavan.chat.utility.LocaleSetter;
import com.parau.videochat.R;

import common.AppContextHolder;

import config.UserSession;



import handlers.DefaultModuleHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import location.UpdateLocationHelper;

import timber.log.Timber;

import modules.ModuleRegistry;

import multidex.MultiDexInstaller;

import prefs.AppPreferences;
import prefs.CompleteListener;

import registry.ServiceRegistry;

import report.Reporter;

import app.session.SessionManager;

import startup.Initializer;

import storage.PreferenceStore;

import io.reactivex.Observable;
import io.reactivex.Observable;

import tracking.AdjustInit;
import tracking.AdjustTracker;
import tracking.AttributionListener;

import util.FileUtils;

/**
 * Holding application context, process information etc.
 */
public class App extends Application {

    public static String sharedProcessName;

    /** Read by NotifyManager before it shows a ranking notification; none turns them off yet. */
    public static boolean rankingNotifyDisabled;
    /** The sid of the last notification's call action (NotifyManager). */
    public static String notifySid;

    /**
     * 应用内所有界面共享的handler，一般用于主线程的延时任务和ui更新
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds the current call state. onCreate resets it to NORMAL in every process except the
     * webview one.
     */
    public final CallStateHolder appState = new CallStateHolder();

    /**
     * 应用全局单例
     */
    @SuppressLint("StaticFieldLeak")
    public static App instance;

    /**
     * 自更新新版本下载和安装的消息处理器
     */
    public UpdateHandler updateHandler;
    /**
     * Background thread whose looper runs UpdateHandler, so update messages are handled off the
     * main thread.
     */
    public HandlerThread workerThread;

    /**
     * Kept so that initServices registers the incoming-call receiver at most once per App
     * instance.
     */
    public BroadcastReceiver callInReceiver;

    /**
     * Set in attachBaseContext before onCreate runs; it is empty if the name could not be read.
     */
    public String processName;

    /**
     * After its first post from initAnalytics, the task reposts itself on mainHandler every four
     * hours for the life of the process. Each run hands the message to updateHandler through a
     * single-use executor.
     */
    public final Runnable updateCheckTask = new Runnable() {
        @Override
        public final void run() {
            // Message 1 makes UpdateHandler install a downloaded update or start a forced one.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // updateHandler is assigned in onCreate before initAnalytics first posts this task, so
            // it is set by the time this runs.
            executor.execute(() -> updateHandler.sendEmptyMessage(1));
            executor.shutdown();
            mainHandler.postDelayed(updateCheckTask, TimeUnit.HOURS.toMillis(4L));
        }
    };

    /**
     * Publishing the instance in the constructor makes App.instance usable even during
     * attachBaseContext.
     */
    public App() {
        instance = this;
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The name must be known before the context is wrapped, because only the webview process
        // gets the extra wrapper.
        processName = getCurrentProcessName(this);
        Context wrapped = DimenUtils.wrapContext(base);
        if (TextUtils.equals(processName, "com.parau.videochat:webview")) {
            wrapped = new WebViewContextWrapper(wrapped);
        }
        super.attachBaseContext(wrapped);
        // install the secondary dex files when the VM has no multidex support of its own
        if (!MultiDexInstaller.vmMultidexCapable) {
            // If the application info cannot be read, installation is skipped with a warning
            // instead of failing. Any other failure is rethrown as a RuntimeException that carries
            // the cause's message.
            try {
                ApplicationInfo info = null;
                try {
                    info = wrapped.getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                }
                if (info != null) {
                    MultiDexInstaller.install(wrapped, new File(info.sourceDir), new File(info.dataDir));
                }
            } catch (Exception e) {
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }

    /**
     * 获取进程名，注意必须在Application.attachBaseContext中处理双进程webview的情况
     */
    private static String getCurrentProcessName(Context context) {
        String processName = "";
        // From Android P the platform reports the name directly; any failure on the older path
        // leaves it empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + Process.myPid() + "/cmdline"), "iso-8859-1"));
                int c;
                StringBuilder builder = new StringBuilder();
                // /proc/<pid>/cmdline holds the name followed by NUL bytes, so reading stops at
                // the first NUL or at end of stream.
                while ((c = reader.read()) > 0) {
                    builder.append((char) c);
                }
                processName = builder.toString();
            } catch (Exception e) {
                // ignore
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException exception) {
                        // ignore
                    }
                }
            }
        }
        return processName;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The webview process gets only its own WebView data directory (P and later) and an empty
        // provider callback, then returns before any other setup.
        if (TextUtils.equals(processName, "com.parau.videochat:webview")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // WebView needs a separate data directory in each process, and the suffix must be
                // set before the first WebView in this process is created.
                WebView.setDataDirectorySuffix(processName);
            }
            ServiceRegistry.provider = error -> { };
            return;
        } else {
            appState.setCallState(CallState.NORMAL);
        }
        // The thread must be started before its looper is taken; getLooper waits until the thread
        // has prepared one.
        workerThread = new HandlerThread("application_thread");
        workerThread.start();
        updateHandler = new UpdateHandler(workerThread.getLooper());

        this.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));

        CompleteListener callback = new CompleteListener();
        // Creates the shared preferences object only if none exists yet. Later code calls
        // AppPreferences.getInstance() and relies on it being there.
        synchronized (AppPreferences.class) {
            if (AppPreferences.instance == null) {
                synchronized (AppPreferences.class) {
                    if (AppPreferences.instance == null) {
                        AppPreferences.instance = new AppPreferences(this, callback);
                    }
                }
            }
        }

        LocaleSetter.getInstance().applyLocale();

        AppContextHolder.context = this.getApplicationContext();
        AppContextHolder.debug = false;

        XMPPCallManager.shared().init(this.getApplicationContext());

        initServices();
        Observable<String> source = Observable.just("");
        io.reactivex.functions.Function<String, String> mapper = trigger -> trigger;
        FileUtils.subscribe(new io.reactivex.internal.operators.observable.ObservableMap<>(source, mapper), result -> { }, error -> { });
        Reporter.init(this);
        Observable<String> locationSource = Observable.just("");
        UpdateLocationHelper updateLocationHelper = new UpdateLocationHelper();
        // UpdateLocationHelper serves as the mapping function for a single emitted value; its
        // result is not used.
        FileUtils.subscribeSilently(new io.reactivex.internal.operators.observable.ObservableMap<>(locationSource, updateLocationHelper));
        initAnalytics();
        BillingManager.getInstance();
        Initializer.init(this);

        // The stored version code is read here, before it is overwritten below.
        int versionCode = AppPreferences.getInstance().getInt("app_version_code");
        if (AppPreferences.getInstance().getBoolean("need_show_game_red_badge") && versionCode == 0) {
            AppPreferences.getInstance().putBoolean("need_show_game_red_badge", false);
        }

        // Runs only when the stored code differs from 40, and since 40 is then written back, it
        // runs once per change. An old code such as 39 also resets and refetches the main info and
        // deletes the cached API response file. An old code of 0 only records 40.
        if (versionCode != 40) {
            if (versionCode > 0) {
                SessionManager.getInstance().saveMainInfo(null);
                SessionManager.getInstance().fetchMainInfo(null);
                // delete api request cache
                DiskCache cache = DiskCache.getInstance();
                String fileName = DiskCache.md5(CCRepository.getCCApiCacheKey());
                File file = new File(cache.cacheDir, fileName);
                try {
                    // Deletion errors are ignored so that startup continues even if the file
                    // cannot be removed.
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
            AppPreferences.getInstance().putInt(40, "app_version_code");
        }
        FileUtils.initOnStartup();

        ServiceRegistry.provider = error -> { };
        ModuleRegistry moduleRegistry = ModuleRegistry.getInstance();
        // Installs a default handler only when none is set, keeping any handler registered
        // earlier.
        if (moduleRegistry.handler == null) {
            moduleRegistry.handler = new DefaultModuleHandler();
        }

        FileUtils.subscribeSilently(new io.reactivex.internal.operators.observable.ObservableFromCallable<>(() -> Boolean.TRUE));
    }

    public final void initAnalytics() {
        // request the app instance id from Firebase Analytics
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // If the app instance id request throws, the exception is wrapped in a failed task so the
        // same completion listener still runs.
        Task task;
        try {
            task = firebaseAnalytics.getAppInstanceId();
        } catch (RuntimeException e) {
            task = Tasks.forException(e);
        }
        // After this listener, the first update check is posted to the main thread, and from then
        // on the task reschedules itself.
        task.addOnCompleteListener(new CompleteListener());

        // schedule the periodic update check
        mainHandler.post(updateCheckTask);

        // init adjust
        AdjustInit.init();
        AdjustTracker adjustTracker = AdjustTracker.getInstance();
        String adjustToken = instance.getString(R.string.adjust_token);
        // Adjust is set up for the production environment, using the token from resources and with
        // cost data requested. Attribution changes go to the tracker.
        AdjustConfig config = new AdjustConfig(instance, adjustToken, "production");
        config.needsCost = Boolean.TRUE;
        config.setOnAttributionChangedListener(new AttributionListener(adjustTracker));
        Adjust.onCreate(config);
        // This call goes through this class's own override. The tracker's callbacks are not in the
        // com.appsflyer package, so they are registered normally.
        instance.registerActivityLifecycleCallbacks(new AdjustTracker.LifecycleCallbacks());
    }

    /**
     * Runs during onCreate in every process except the webview one, before analytics are set up.
     */
    public final void initServices() {
        Context context = getApplicationContext();

        // plant the app's log tree
        Timber.DebugTree tree = new Timber.DebugTree();
        Timber.plant(tree);

        PreferenceStore preferenceStore = PreferenceStore.instance;
        preferenceStore.contextRef = new WeakReference<>(getApplicationContext().getApplicationContext());
        UserSession userSession = UserSession.instance;
        userSession.contextRef = new WeakReference<>(context);
        try {
            Map<String, ?> all = preferenceStore.getPreferences().getAll();
            Bundle bundle;
            // Stored preferences become session metadata only when there are at least two entries,
            // and each value is expected to be a String. With zero or one entry, the manifest
            // meta-data from the package's application info is used instead.
            if (all.size() <= 1) {
                bundle = null;
            } else {
                bundle = new Bundle();
                for (String key : all.keySet()) {
                    bundle.putString(key, (String) all.get(key));
                }
            }
            userSession.metaData = bundle;
            if (bundle == null) {
                userSession.metaData = userSession.contextRef.get().getPackageManager()
                        .getApplicationInfo(userSession.contextRef.get().getPackageName(), PackageManager.GET_META_DATA).metaData;
            }
            // Runs only if the metadata lookup succeeded. A NameNotFoundException skips database
            // setup and is only printed.
            DaoCore.init(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Set after the try block, so these values apply even when the lookup failed.
        UserSession session = UserSession.instance;
        session.enabled = true;
        session.packageName = "com.parau.videochat";
        session.versionCode = 40;

        /* start do some services of chatsdk */
        XMPPModule.activate(this);
        /* finish service works of chatsdk */

        // register call in broadcast
        // 是否注册过应用内广播
        if (callInReceiver == null) {
            callInReceiver = new CallInReceiver(this);
            IntentFilter intentFilter = new IntentFilter("com.social.rtc_action_callin");
            // Priority -1000 puts this receiver after higher-priority receivers of an ordered
            // broadcast. From Android 13 it is registered as not exported, so broadcasts from
            // other apps cannot reach it.
            intentFilter.setPriority(-1000);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(callInReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(callInReceiver, intentFilter);
            }
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(getApplicationContext()).clearMemory();
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        Glide.get(getApplicationContext()).clearMemory();
    }

    /**
     * Every registration in this process passes through here, including those made by libraries.
     * Callbacks whose class name starts with com.appsflyer are not registered; instead a
     * report_activity event is sent to AppsFlyer. All others, including null, go to the platform.
     */
    @Override
    public final void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        String className = callback != null ? callback.getClass().getName() : null;
        if (!TextUtils.isEmpty(className) && className.startsWith("com.appsflyer")) {
            AppsFlyerLib.getInstance().trackEvent(this, "report_activity", new HashMap<>());
            return;
        }
        super.registerActivityLifecycleCallbacks(callback);
    }

}
