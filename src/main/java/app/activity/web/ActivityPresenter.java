package app.activity.web;

import android.app.Activity;

import app.analytics.EventLogger;
import app.error.LoadError;

/**
 * The activity page's load report: the page is asked for at startTime (System.nanoTime), and when
 * it finishes loading the time it took is logged as a web load result; a load error is logged as
 * a failure. The page clears activity when it closes.
 */
public class ActivityPresenter {
    public Activity activity;
    public String userAgent;
    public long startTime;
    /** The url of the page being loaded, from its start. */
    public String url;

    public ActivityPresenter(Activity activity) {
        this.activity = activity;
    }

    /** The page started loading. */
    public void callScript(String url) {
        this.url = url;
    }

    /** The page finished loading: its load time since startTime, in milliseconds, is logged. */
    public void scriptResult(String url) {
        long millis = (System.nanoTime() - startTime) / 1000000L;
        EventLogger.logWebMessageLoadResult(url, String.valueOf(millis), true);
    }

    /** The page told it shows again: the next load is timed from now. */
    public void resume() {
        startTime = System.nanoTime();
    }

    public static void handleError(LoadError error) {
        EventLogger.logWebMessageLoadResult(null, String.valueOf(error), false);
    }
}
