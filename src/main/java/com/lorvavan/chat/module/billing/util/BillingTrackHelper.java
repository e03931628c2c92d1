package com.lorvavan.chat.module.billing.util;

import java.util.Map;

import app.analytics.EventLogger;

/**
 * Tracks, while the home page lives, how each recharge surface ended: every close is logged with
 * whether something was bought since it opened (257) or not (258).
 */
public final class BillingTrackHelper {

    public final BillingStatTracker.Listener listener = () -> {
        Map<String, Object> params = EventLogger.newParams();
        params.put("bought", String.valueOf(BillingStatTracker.getInstance().state == 257));
        EventLogger.sendEvent("event_recharge_surface_close", params);
    };

    public BillingTrackHelper() {
        BillingStatTracker.getInstance().addListener(listener);
    }
}
