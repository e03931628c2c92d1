// Stand-in for the app's crash and issue reporting SDK: no reporting service is reached here; it
// keeps the application it was started with.
package report;

import android.content.Context;

public final class Reporter {
    private static Context context;

    private Reporter() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
