package paymentutil;

import android.content.Context;

import app.analytics.EventLogger;
import params.EventParams;

/** Records how far a payment got (for example "checkout", the channel list). */
public final class PaymentStageHelper {

    private PaymentStageHelper() {
    }

    public static void markStage(Context context, String stage) {
        EventParams params = EventLogger.createBaseParams();
        params.put("stage", stage);
        EventLogger.sendEvent("event_payment_stage", params);
    }
}
