package paymentutil;

import android.content.Intent;
import android.os.Bundle;

import com.lorvavan.chat.module.api.RequestParams;

import app.billing.googlepay.PaymentChannelBase;

/**
 * The payment bundle an app-payment page is started with (the channel's params, the sku, its
 * price and the chosen app), and the order request made from it.
 */
public final class PaymentBundleUtil {

    public static final String EXTRA_PAYMENT_BUNDLE = "payment_bundle";

    private PaymentBundleUtil() {
    }

    public static void putInto(Intent intent, Bundle payment) {
        intent.putExtra(EXTRA_PAYMENT_BUNDLE, payment);
    }

    /** A copy of the intent's payment bundle; empty when it has none. */
    public static Bundle fromIntent(Intent intent) {
        Bundle payment = intent == null ? null : intent.getBundleExtra(EXTRA_PAYMENT_BUNDLE);
        return payment == null ? new Bundle() : new Bundle(payment);
    }

    public static RequestParams toOrderRequest(Bundle payment) {
        return PaymentChannelBase.toRequestParams(payment);
    }
}
