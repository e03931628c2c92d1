package app.billing.googlepay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.billing.ui.intent.IntentPaymentActivity;
import com.lorvavan.chat.module.billing.ui.intent.UpiPayFragment;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EventLogger;
import app.payment.Dismissible;
import app.payment.PaymentObserver;
import paymentutil.PaymentBundleUtil;

/**
 * Payment channel "INTENT": pays in an installed payment app. The channel's direct app is used at
 * once; otherwise the user picks one of the apps that handle the channel's intent.
 * {@link IntentPaymentActivity} then creates the order, opens the app and checks the order when
 * the user comes back.
 */
public class IntentChannel extends PaymentChannelBase {

    /** Seconds the payment page waits on a pending order. */
    public static final int PENDING_TIME_OUT = 30;

    public IntentChannel(Context context, PaymentObserver listener) {
        super(context, listener);
    }

    @Override
    public void initialize() {
    }

    @Override
    public String getChannelType() {
        return "INTENT";
    }

    @Override
    public PaymentChannelBase clone() {
        IntentChannel copy = new IntentChannel(context, listener);
        copy.bindChannel(channel);
        copy.params.putAll(params);
        copy.fragmentManager = fragmentManager;
        return copy;
    }

    @Override
    public void startPayment(Context context, SkuItem skuItem, Dismissible dismissible) {
        List<String> apps = resolveIntentApps(this.context);
        if (!isValidSku(skuItem) || apps == null || apps.isEmpty()) {
            Toast.makeText(App.instance, R.string.upi_app_not_installed, Toast.LENGTH_SHORT).show();
            EventLogger.logPaymentNotInstalled(params, skuItem == null ? "" : skuItem.getProductId());
            return;
        }
        String directApp = findDirectApp(apps);
        if (!TextUtils.isEmpty(directApp) || apps.size() == 1) {
            payWithApp(TextUtils.isEmpty(directApp) ? apps.get(0) : directApp, skuItem, true);
            return;
        }
        if (fragmentManager == null && this.context instanceof VideoChatActivity) {
            fragmentManager = ((VideoChatActivity) this.context).getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            UpiPayFragment.newInstance(new ArrayList<>(apps), this, skuItem,
                    channel == null ? null : channel.icon, null)
                    .show(fragmentManager, UpiPayFragment.class.getSimpleName());
            EventLogger.logPaymentChooseAppPage(params, skuItem.getProductId());
        }
    }

    /** Opens the payment page for this sku in the given app. */
    public void payWithApp(String packageName, SkuItem skuItem, boolean autoLaunch) {
        Bundle payment = buildParams(skuItem, packageName);
        EventLogger.logPaymentBrowserLaunch(payment, skuItem.getProductId(), "intent", autoLaunch);
        Intent intent = new Intent(context, IntentPaymentActivity.class);
        intent.putExtra("pendingTimeOut", PENDING_TIME_OUT);
        PaymentBundleUtil.putInto(intent, payment);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
