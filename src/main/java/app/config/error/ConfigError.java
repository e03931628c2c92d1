package app.config.error;

/**
 * One failed attempt of the config chain: why, how long it took and which source it was.
 */
public final class ConfigError {
    public final String reason;
    public final long duration;
    public final String source;

    public ConfigError(String reason, long duration, String source) {
        this.reason = reason;
        this.duration = duration;
        this.source = source;
    }
}
