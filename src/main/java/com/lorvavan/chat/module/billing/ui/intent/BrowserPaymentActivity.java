/*
 * Sends the order's intent URI to the chosen app and verifies the order once when the user
 * returns. start packs the payment bundle and the order response into the intent, and init
 * launches the pay app. The return arrives through onActivityResult or, failing that, a resume
 * after a pause, and checked lets only the first of these reach the server. onOrderVerified maps
 * the reply to a result, broadcasts it with the whole bundle and finishes.
 */
package com.lorvavan.chat.module.billing.ui.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.billing.util.BillingBroadcastHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.analytics.EventLogger;
import app.billing.googlepay.PaymentChannelBase;
import app.binding.ActivityUpiLayoutBinding;
import app.session.SessionManager;
import io.reactivex.disposables.Disposable;
import paymentutil.PaymentBundleUtil;

/**
 * Pays an order the browser channel created, in the app the user picked: the order's intent goes
 * to that app, and once the user comes back (the app's result, or a resume) the order is checked.
 * Only a verified, paid order counts; the result goes out on the payment-result bus.
 */
public class BrowserPaymentActivity extends VideoChatActivity<ActivityUpiLayoutBinding> {

    private static final int REQUEST_PAY = 11;

    public Bundle payment;
    public boolean paused;
    public boolean checked;
    public Disposable verifyRequest;

    public static void start(Context context, Bundle payment, VCProto.PaymentOrderResponse orderResponse) {
        Intent intent = new Intent(context, BrowserPaymentActivity.class);
        PaymentBundleUtil.putInto(intent, payment);
        intent.putExtra("extra_create_order_resp", orderResponse);
        // A non-Activity context has no task to join, so without this flag startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upi_layout;
    }

    @Override
    public void init() {
        binding.loadingView.getRoot().setVisibility(View.VISIBLE);
        payment = PaymentBundleUtil.fromIntent(getIntent());
        VCProto.PaymentOrderResponse order = getIntent().getParcelableExtra("extra_create_order_resp");
        // With nothing to open, the page closes without sending any result.
        if (order == null || TextUtils.isEmpty(order.intentString)) {
            finish();
            return;
        }
        // The order id goes into the bundle so that the verify request and the broadcast result
        // both carry it.
        payment.putString("orderId", order.orderId);
        try {
            Intent payIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(order.intentString));
            // Only the app the user picked may open the intent; if it cannot, the launch throws
            // and a failure goes out as the result.
            payIntent.setPackage(payment.getString("package_name"));
            startActivityForResult(payIntent, REQUEST_PAY);
        } catch (Exception e) {
            sendResult("failed", "can not startActivity");
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY) {
            // Cleared so that the resume following this result does not start the check again.
            paused = false;
            payment.putString("extra_result_code", String.valueOf(resultCode));
            checkOrder();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, including the one caused by launching the pay app, marks that the user left.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused && !checked) {
            paused = false;
            checkOrder();
        }
    }

    /** Asks the server once whether the order is paid. */
    public void checkOrder() {
        if (checked) {
            return;
        }
        // Set before the request, so a later result or resume returns early, and a failed request
        // is never retried.
        checked = true;
        verifyRequest = PaymentChannelBase.requestVerify(payment, null, this::onOrderVerified,
                error -> onOrderVerified(null));
    }

    public void onOrderVerified(VCProto.PaymentVerifyResponse response) {
        String result = "failed";
        // Account info is saved whenever status is 1, but only payStatus TXN_SUCCESS gives success
        // and PENDING gives pending; anything else is failed.
        if (response != null && response.status == 1) {
            SessionManager.getInstance().saveAccountInfo(response.accountInfo);
            if (TextUtils.equals(response.payStatus, "TXN_SUCCESS")) {
                result = "success";
            } else if (TextUtils.equals(response.payStatus, "PENDING")) {
                result = "pending";
            }
        }
        payment.putString("from", "paymentVerify");
        EventLogger.logOtherPaymentPurchaseVerify(result, null, payment, null);
        sendResult(result, result);
        finish();
    }

    private void sendResult(String result, String message) {
        payment.putString("extra_result", result);
        payment.putString("extra_msg", message);
        BillingBroadcastHelper.getInstance().sendResult(payment);
    }

    @Override
    public void onDestroy() {
        UIHelper.dispose(verifyRequest);
        super.onDestroy();
    }
}
