/*
 * Fetches a backup config from Firebase Remote Config as one config source, tagged "firebase".
 * fetchConfig sets a 5 second fetch timeout and a 2 hour minimum interval, then fetches and
 * activates. It reads the "backup_config" string and maps it through RemoteConfigParser on an Rx
 * stream, and the result or error goes to the TimedCallback. A canceled fetch is reported as a
 * CancellationException instead.
 */
package app.config2;

import util.FileUtils;


import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.TimeUnit;

import app.network.TimedCallback;

import app.config.request.ConfigRequest;

public final class RemoteConfigFetchTask extends ConfigRequest {
    @Override
    public final String getSourceName() {
        return "firebase";
    }

    public RemoteConfigFetchTask() {
        super(3);
    }

    @Override
    public final void fetchConfig(TimedCallback timedCallback) {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.setFetchTimeoutInSeconds(5L);
        TimeUnit timeUnit = TimeUnit.HOURS;
        // Two hours converts to 7200 seconds, so with these constants the non-negative check
        // passes and the throw below is not reached.
        long seconds = timeUnit.toSeconds(2L);
        if (seconds >= 0L) {
            settingsBuilder.setMinimumFetchIntervalInSeconds(seconds);
            FirebaseRemoteConfigSettings settings = settingsBuilder.build();
            // Apply the settings, then fetch using the stored minimum fetch interval
            instance.setConfigSettingsAsync(settings);
            // In Firebase's Task API the completion listener also fires on cancellation, so it
            // skips canceled tasks to avoid reporting twice. A failed fetch still completes, so
            // the currently active value is parsed. The parser is built with its secure flag set
            // to false.
            instance.fetchAndActivate().addOnCanceledListener(() -> timedCallback.onError(new java.util.concurrent.CancellationException("remote config fetch canceled")))
                    .addOnCompleteListener(task -> { if (!task.isCanceled()) FileUtils.subscribe(io.reactivex.Observable.just(instance.getString("backup_config"))
                            .map(new RemoteConfigParser(this, false)), timedCallback::onSuccess, timedCallback::onError); });
            return;
        }
        throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + seconds + " is an invalid argument");
    }
}
