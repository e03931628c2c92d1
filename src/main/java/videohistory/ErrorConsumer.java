package videohistory;

import app.analytics.EventLogger;

import si.f_2;

/**
 * Reports a failed history load as an analytics event.
 */
public final class ErrorConsumer implements f_2 {

    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        p.b_2 params = EventLogger.createBaseParams();
        // A null throwable still logs a readable marker.
        String throwableInfo = throwable == null ? "throwable == null" : throwable.getMessage();
        params.put("error", throwableInfo);
        EventLogger.getTracker().logEvent("event_video_history_page_error", params);
    }

}
