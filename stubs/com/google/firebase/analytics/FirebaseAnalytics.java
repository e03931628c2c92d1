// Stand-in for Firebase Analytics: it sends nothing. Its app instance id is made on this machine
// once and kept in the app's preferences.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;
import java.util.concurrent.Executors;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final SharedPreferences prefs;

    private FirebaseAnalytics(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("com.google.firebase.analytics.standin", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context);
        }
        return instance;
    }

    public Task<String> getAppInstanceId() {
        return Tasks.call(Executors.newSingleThreadExecutor(), () -> {
            if (!prefs.contains("app_instance_id")) {
                prefs.edit().putString("app_instance_id", UUID.randomUUID().toString().replace("-", "")).commit();
            }
            return prefs.getString("app_instance_id", null);
        });
    }
}
