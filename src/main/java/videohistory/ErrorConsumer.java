/*
 * Logs errors from the history load chain as an analytics event. The event carries the throwable's
 * message, or a fixed text when the throwable is null.
 */
package videohistory;

import app.analytics.EventLogger;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        androidx.collection.ArrayMap params = EventLogger.createBaseParams();
        // getMessage can itself return null, which is then stored as the value.
        String throwableInfo = throwable == null ? "throwable == null" : throwable.getMessage();
        params.put("error", throwableInfo);
        EventLogger.getTracker().logEvent("event_video_history_page_error", params);
    }

}
