package app.billing.googlepay;

import android.content.Context;

import app.payment.PaymentObserver;

/**
 * Payment channel "WEBVIEW": the order's payment web page. It pays as the browser channel does
 * (create the order, open its page, check the order when the user comes back).
 */
public class WebViewChannel extends ChromeTabPaymentHandler {

    public WebViewChannel(Context context, PaymentObserver listener) {
        super(context, listener);
    }

    @Override
    public String getChannelType() {
        return "WEBVIEW";
    }

    @Override
    public PaymentChannelBase clone() {
        WebViewChannel copy = new WebViewChannel(context, listener);
        copy.bindChannel(channel);
        copy.params.putAll(params);
        copy.fragmentManager = fragmentManager;
        return copy;
    }
}
