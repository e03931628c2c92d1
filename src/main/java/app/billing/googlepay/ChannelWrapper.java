/*
 * Holds a ChromeTabPaymentHandler in a final field and declares itself its PaymentCallback, adding
 * no methods of its own.
 */
package app.billing.googlepay;

public class ChannelWrapper implements ChromeTabPaymentHandler.PaymentCallback {

    public final ChromeTabPaymentHandler handler;

    public ChannelWrapper(ChromeTabPaymentHandler channel) {
        handler = channel;
    }
}
