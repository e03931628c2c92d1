package app.message.types;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A received billing notice (the pay-help service's word on a recharge); the incoming-message
 * handler hands it to the payment-result bus (BillingBroadcastHelper).
 */
public class BillingMessage extends CallEvent {

    /** The notice's text, as the service sent it. */
    public String text;
}
