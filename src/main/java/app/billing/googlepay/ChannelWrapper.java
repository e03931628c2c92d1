package app.billing.googlepay;

/**
 * Keeps a final reference to the ChromeTabPaymentHandler passed in.
 */
public class ChannelWrapper implements ChromeTabPaymentHandler.Callback {

    public final ChromeTabPaymentHandler delegate;

    public ChannelWrapper(ChromeTabPaymentHandler channel) {
        delegate = channel;
    }
}
