package app.util;

/**
 * The sensitive words the server lists in main info, kept for this process. A null list clears it.
 */
public final class SensitiveInfoCache {
    public static volatile String[] words = new String[0];

    private SensitiveInfoCache() {
    }

    public static void save(String[] sensitiveInfo) {
        words = sensitiveInfo == null ? new String[0] : sensitiveInfo.clone();
    }
}
