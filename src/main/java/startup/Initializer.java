package startup;

import android.app.Application;

import app.lifecycle.ActivityTracker;

/** The last step of the app's start: it starts the tracker that tells foreground from background. */
public final class Initializer {

    private Initializer() {
    }

    public static void init(Application application) {
        ActivityTracker.init(application);
    }
}
