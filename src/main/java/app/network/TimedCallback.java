/*
 * Times one ConfigRequest attempt in a chain and falls back along it. On error it records a
 * ConfigError with the attempt's duration and source in the errors list, then starts the next
 * request with a new TimedCallback that shares the same chain, delegate, errors list and overall
 * startTime. The delegate sees an error only when no request remains. On success it passes the
 * result to the delegate first, then logs one error event per earlier failed attempt and one
 * result event timed from the start of the whole run.
 */
package app.network;

import android.os.SystemClock;

import java.util.List;

import app.analytics.EventLogger;
import params.EventParams;
import app.config.ConfigCallback;
import app.config.error.ConfigError;
import app.config.BackupConfig;
import app.config.request.ConfigRequest;

public final class TimedCallback implements ConfigCallback {
    public TimedCallback(RequestChain chain, ConfigRequest request, ConfigCallback delegate
            , List errors, long startTime, long attemptStartTime) {
        this.chain = chain;
        this.request = request;
        this.delegate = delegate;
        this.errors = errors;
        this.startTime = startTime;
        this.attemptStartTime = attemptStartTime;
    }

    public final RequestChain chain;
    public final ConfigRequest request;
    public final ConfigCallback delegate;

    /**
     * Shared by every callback in one run; it grows by one entry per failed attempt.
     */
    public final List errors;
    /**
     * Start of the whole run, kept across fallbacks; attemptStartTime is reset for each request.
     * Example: run starts at 1000 ms, the first request fails at 1300 (error duration 300), the
     * second succeeds at 1500 (result duration 500).
     */
    public final long startTime;
    public final long attemptStartTime;

    @Override
    public void onSuccess(Object o) {
        BackupConfig result = (BackupConfig) o;
        delegate.onSuccess(result);
        // Report the failed attempts that preceded this success
        for (ConfigError error : (List<ConfigError>) errors) {
            String source = error.source;
            EventParams params = EventLogger.newParams();
            params.put("source", source);
            params.put("duration", String.valueOf(error.duration));
            params.put("reason", String.valueOf(error.reason));
            EventLogger.logEvent("event_api_config_error", params);
        }
        // Durations come from elapsedRealtime, which does not move with wall-clock changes.
        long elapsed = Math.abs(SystemClock.elapsedRealtime() - startTime);
        EventParams params = EventLogger.newParams();
        params.put("source", result.source);
        params.put("duration", String.valueOf(elapsed));
        params.put("isCache", String.valueOf(result.cacheEnabled));
        EventLogger.logEvent("event_api_config_result", params);
    }

    @Override
    public void onError(Throwable throwable) {
        long duration = Math.abs(SystemClock.elapsedRealtime() - attemptStartTime);
        ConfigError error = new ConfigError(throwable.toString(), duration, request.getSource());
        errors.add(error);

        // Fall back to the next request in the chain, if any
        ConfigRequest next = (ConfigRequest) request.next;
        if (next != null) {
            // Each fallback attempt is timed from its own start, so a recorded duration covers one
            // request only.
            long attemptStartTime = SystemClock.elapsedRealtime();
            next.request(new TimedCallback(chain, next, delegate, errors, startTime
                    , attemptStartTime));
        } else {
            // Only the last throwable reaches the delegate, and the collected errors are logged
            // only on the success path, so a run where every request fails logs no error events
            // here.
            delegate.onError(throwable);
        }
    }
}
