package app.config2;


import com.airbnb.lottie.j_2;
import com.facebook.login.m_2;
import com.facebook.u_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.network.TimedCallback;

import sa.d_2;
import sa.i_2;
import sa.l_2;

import t0.BaseConfigTask;

public final class RemoteConfigFetchTask extends BaseConfigTask {
    @Override
    public final String getSourceName() {
        return "firebase";
    }

    public RemoteConfigFetchTask() {
        super(3);
    }

    @Override
    public final void fetchConfig(TimedCallback timedCallback) {
        d_2 instance = FirebaseApp.c().b(l_2.class).c();
        i_2.a_2 settingsBuilder = new i_2.a_2();
        settingsBuilder.a = 5L;
        TimeUnit timeUnit = TimeUnit.HOURS;
        // Two hours is 7200 seconds, so the negative check below cannot fail for this value.
        long seconds = timeUnit.toSeconds(2L);
        if (seconds >= 0L) {
            settingsBuilder.b = seconds;
            i_2 settings = new i_2(settingsBuilder);
            // Apply the settings, then fetch using the stored minimum fetch interval
            j_2 applySettings = new j_2(1, instance, settings);
            Executor executor = instance.b;
            // The settings are applied asynchronously on the config executor, and the fetch below
            // is not chained after this task.
            Tasks.call(executor, applySettings);
            com.google.firebase.remoteconfig.internal.b_2 fetchHandler = instance.e;
            com.google.firebase.remoteconfig.internal.c_2 metadataClient = fetchHandler.h;
            long defaultInterval = com.google.firebase.remoteconfig.internal.b_2.j;
            // When no interval is stored, the handler's default interval is used.
            long minimumInterval = metadataClient.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
            HashMap headers = new HashMap<>(fetchHandler.i);
            headers.put("X-Firebase-RC-Fetch-Type", com.google.firebase.remoteconfig.internal.b_2.b_3.BASE.a() + "/1");
            Task fetchTask = fetchHandler.f.b();
            ta.d_2 fetchContinuation = new ta.d_2(fetchHandler, minimumInterval, headers);
            // Both cancellation and completion report to timedCallback, so the caller hears back
            // either way.
            fetchTask.continueWithTask(fetchHandler.c, fetchContinuation).onSuccessTask(n9.m_2.INSTANCE, new u_2(12)).onSuccessTask(executor, new m_2(instance, 8)).addOnCanceledListener(new y.a_2(timedCallback, 12)).addOnCompleteListener(new b4.e_2(2, this, timedCallback));
            return;
        }
        throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + seconds + " is an invalid argument");
    }
}
