// Stand-in for the Adjust attribution SDK (see AdjustConfig): keeps the config it was started
// with; no attribution ever arrives, so the listener is not called.
package com.adjust.sdk;

public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }
}
