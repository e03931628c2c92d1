package app.config.request;

import app.network.TimedCallback;

/**
 * One source of the server config in RemoteConfigManager's chain. When it fails, TimedCallback
 * tries next.
 */
public abstract class ConfigRequest {
    public ConfigRequest next;
    public final int timeoutSeconds;

    public ConfigRequest(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public abstract String getSourceName();

    public abstract void fetchConfig(TimedCallback timedCallback);

    public final String getSource() {
        return getSourceName();
    }

    public final void request(TimedCallback timedCallback) {
        fetchConfig(timedCallback);
    }
}
