/*
 * Stands in for a shared GooglePayChannel: payments and the loading UI go to that base channel,
 * and its params are copied at construction. After reset() drops the base, startPayment() reports
 * the payment as unavailable and the loading calls do nothing. Clones point at the same base.
 */
package app.billing.googlepay;

import android.content.Context;

import app.payment.Dismissible;
import app.payment.PaymentManager;
import app.payment.PaymentObserver;
import com.lorvavan.chat.module.billing.model.SkuItem;

public class GooglePayProxyChannel extends PaymentChannelBase {

    public GooglePayChannel baseChannel;

    public GooglePayProxyChannel(Context context, PaymentObserver paymentListener, GooglePayChannel baseChannel) {
        super(context, paymentListener);

        this.baseChannel = baseChannel;
        if (baseChannel != null) {
            // Copies the base channel's params, so the proxy's own getters see the same values.
            params.putAll(baseChannel.params);
        }
    }

    @Override
    public void initialize() {

    }

    @Override
    public void startPayment(Context context, SkuItem skuItem, Dismissible dismissible) {

        if (baseChannel == null) {
            ((PaymentManager) listener).showPaymentUnavailable(skuItem, "base channel null", null);
        } else {
            baseChannel.startPayment(context, skuItem, dismissible);
        }
    }

    @Override
    public void dismissLoading() {
        if (baseChannel != null) {
            baseChannel.dismissLoading();
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Only the reference is cleared; the shared base channel is left running.
        baseChannel = null;
    }

    @Override
    public void showLoading() {
        if (baseChannel != null) {
            baseChannel.showLoading();
        }
    }

    @Override
    public String getChannelType() {
        return "GOOGLEPAY";
    }

    @Override
    public PaymentChannelBase clone() {
        return new GooglePayProxyChannel(context, listener, baseChannel);
    }
}
