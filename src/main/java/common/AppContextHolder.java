package common;

import android.content.Context;

/**
 * The application context, for code that runs without one at hand. App sets it in onCreate.
 */
public final class AppContextHolder {
    public static Context context;
    public static boolean debug;

    private AppContextHolder() {
    }
}
