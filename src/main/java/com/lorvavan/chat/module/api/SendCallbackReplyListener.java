package com.lorvavan.chat.module.api;

import java.util.Map;

import app.analytics.EventLogger;
import io.reactivex.functions.Consumer;

/**
 * Logs the user's answer to an anchor's call-back request once the server has taken it, with
 * whether it reached the anchor.
 */
public final class SendCallbackReplyListener implements Consumer<Boolean> {
    public final String jid;
    public final String resource;
    public final boolean accept;
    public final String reason;

    public SendCallbackReplyListener(String jid, String resource, boolean accept, String reason) {
        this.jid = jid;
        this.resource = resource;
        this.accept = accept;
        this.reason = reason;
    }

    @Override
    public void accept(Boolean delivered) {
        Map<String, Object> params = EventLogger.newParams();
        params.put("target_jid", jid);
        params.put("accept", String.valueOf(accept));
        params.put("reason", reason);
        params.put("delivered", String.valueOf(delivered));
        EventLogger.sendEvent("event_callback_reply", params);
    }
}
