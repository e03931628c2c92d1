package webpage;

import app.analytics.EventLogger;

/**
 * Times a full-screen web page: from its request (requestStartTime, System.nanoTime) to the
 * page's start, to its load and to its drawing; the load is logged with the milliseconds it took.
 * The screen clears callback when it closes, and nothing is logged after.
 */
public class LoadTimer {
    public PageCallback callback;
    public long requestStartTime;
    public long pageStartTime;
    public long pageFinishTime;

    public LoadTimer(PageCallback callback) {
        this.callback = callback;
    }

    public void onPageStarted() {
        pageStartTime = System.nanoTime();
    }

    /** The page loaded: its load time since the request is logged. */
    public void report() {
        if (callback == null) {
            return;
        }
        long millis = (System.nanoTime() - requestStartTime) / 1000000L;
        EventLogger.logWebMessageLoadResult(null, String.valueOf(millis), true);
    }

    public void onPageFinished() {
        pageFinishTime = System.nanoTime();
    }
}
