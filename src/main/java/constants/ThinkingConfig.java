package constants;

/**
 * The user properties the analytics tracker sends once per user, and those it sends with every
 * event as super properties.
 */
public final class ThinkingConfig {
    public static final String[] onceKeys = {"first_use_time", "first_channel", "first_installer", "first_branch"};
    public static final String[] superKeys = {"platform", "channel", "version_name", "version_code", "flavor",
            "device_id", "Language"};

    private ThinkingConfig() {
    }
}
