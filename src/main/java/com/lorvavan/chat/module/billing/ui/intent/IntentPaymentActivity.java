/*
 * Pays one order through an external app picked by package name. init() sends the order request
 * built from the intent's bundle, opens the returned intent string with request code 11, and shows
 * a failure dialog if creation or launch fails. The order's result comes back either through
 * onActivityResult or, if the user returns without a result, through onResume. Either way
 * queryOrderStatus verifies the order and showPaymentResult broadcasts the outcome and shows a
 * dialog. The resultExtras bundle is shared by all these steps and gathers the order id, the
 * result code, the parsed response and the final result.
 */
package com.lorvavan.chat.module.billing.ui.intent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import app.binding.ActivityUpiLayoutBinding;

import com.google.gson.JsonObject;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.billing.util.BillingBroadcastHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.analytics.EventLogger;
import app.session.SessionManager;
import io.reactivex.disposables.Disposable;
import params.EventParams;
import paymentdialog.CreateOrderFailedDialog;
import paymentdialog.PaymentOrderDialog;
import paymentdialog.PaymentSuccessDialog;
import paymentdialog.UpiPaymentPendingDialog;
import paymentutil.PaymentBundleUtil;
import app.billing.googlepay.PaymentChannelBase;
import com.trello.rxlifecycle2.LifecycleTransformer;
import util.FileUtils;

import java.util.HashMap;
import java.util.Map;

public class IntentPaymentActivity extends VideoChatActivity<ActivityUpiLayoutBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_upi_layout;
    }

    /**
     * Default startType when the intent has no "startType" extra.
     */
    public static final int UNSET_FLAG = 0;
    /**
     * Keys written into resultExtras. EXTRA_RESULT_CODE holds the app's result code, or "-2" when
     * the check was started from onResume.
     */
    private static final String EXTRA_RESULT = "extra_result";
    private static final String EXTRA_MESSAGE = "extra_msg";
    private static final String EXTRA_DATA = "extra_result_data";
    private static final String EXTRA_RESULT_CODE = "extra_result_code";

    /**
     * Set in onPause and cleared when a verification starts, so onResume can tell the user left
     * and came back.
     */
    public boolean paused;
    /**
     * True until the first verification starts; after that, onResume never starts another check.
     */
    public boolean resumable = true;
    public int pendingTimeOut;
    /**
     * Replaced by the order bundle once the order is created, so it is the same object the create
     * callbacks fill.
     */
    public Bundle resultExtras = new Bundle();
    /**
     * Created on the first result that has an order detail and updated on later results, so only
     * one order dialog is shown.
     */
    public PaymentOrderDialog orderDialog = null;

    public int startType = 0;
    /**
     * The pending verify request. It is disposed before a new one starts and when the activity
     * finishes.
     */
    public Disposable disposable = null;

    @Override
    public final void init() {
        if (getWindow() != null) {
            // Clears FLAG_SECURE, so this window's content is not protected from screenshots or
            // screen capture.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (null != getIntent()) {
            // Defaults are 30 for pendingTimeOut and UNSET_FLAG for startType when the extras are
            // absent.
            pendingTimeOut = getIntent().getIntExtra("pendingTimeOut", 30);
            startType = getIntent().getIntExtra("startType", UNSET_FLAG);
        }

        // The loading view stays visible until showPaymentResult hides it.
        binding.loadingView.getRoot().setVisibility(View.VISIBLE);

        Bundle mBundle = PaymentBundleUtil.fromIntent(getIntent());

        // The payment intent is limited to this package, so only that app can handle it.
        String packageName = mBundle.getString("package_name");
        // The order request is bound to this activity's lifecycle, so its callbacks stop once the
        // activity is destroyed.
        LifecycleTransformer lifecycleBinder = bindUntilDestroy();
        // A created order is paid in the chosen app; its result comes back with request code 11.
        io.reactivex.functions.Consumer<VCProto.PaymentOrderResponse> resultCallback = response -> {
            // A null response or any status other than 1 counts as a failed order creation.
            if (response == null || response.status != 1) {
                EventLogger.logPaymentCreateOrderResult("failed", "error response", mBundle, null);
                showCreateOrderFailed();
                return;
            }
            // onActivityResult and onResume act only once "orderId" is in resultExtras, so it is
            // stored before the payment app opens.
            mBundle.putString("orderId", response.orderId);
            resultExtras = mBundle;
            EventLogger.logPaymentCreateOrderResult("success", null, mBundle, null);
            try {
                // If no activity in the given package can handle the URI, startActivityForResult
                // throws and the failure dialog is shown instead.
                Intent payIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.intentString));
                payIntent.setPackage(packageName);
                startActivityForResult(payIntent, 11);
            } catch (Exception e) {
                showCreateOrderFailed();
            }
        };
        io.reactivex.functions.Consumer<Throwable> errorCallback = error -> {
            EventLogger.logPaymentCreateOrderResult("failed", "create order failed", mBundle, error.toString());
            showCreateOrderFailed();
        };
        // Both callbacks use the same bundle, so success and failure handling
        // see the same order data.
        FileUtils.subscribeBound(
                ApiProvider.requestPaymentOrder(
                        PaymentBundleUtil.toOrderRequest(mBundle)),
                lifecycleBinder, resultCallback, errorCallback);
    }

    public final void queryOrderStatus() {
        // Cleared before the request so a later onResume does not start a second check.
        resumable = false;

        // Any earlier verify request is disposed, so only one is in flight. A request error is
        // passed on as a null response, which is shown as failed.
        UIHelper.dispose(disposable);
        disposable =
                PaymentChannelBase.requestVerify(
                        resultExtras, null,
                        this::onOrderVerified,
                        error -> onOrderVerified(null));
    }

    /**
     * Shows the verified order's result; a missing response or a status other than 1 counts as
     * failed. The result is always logged.
     */
    public final void onOrderVerified(VCProto.PaymentVerifyResponse response) {
        String result = "failed";
        if (response == null || response.status != 1) {
            if (response != null) {
                showPaymentResult("failed", "exception", response.orderDetail);
            } else {
                showPaymentResult("failed", "exception", null);
            }
        } else {
            // Account info is saved whenever the status is 1, whatever payStatus says. For
            // example, status 1 with payStatus "FAILURE" saves the account but shows "failed" with
            // the order detail.
            SessionManager.getInstance().saveAccountInfo(response.accountInfo);
            if (TextUtils.equals(response.payStatus, "TXN_SUCCESS")) {
                result = "success";
                showPaymentResult("success", "success", response.orderDetail);
            } else if (TextUtils.equals(response.payStatus, "PENDING")) {
                result = "pending";
                showPaymentResult("pending", "pending", response.orderDetail);
            } else {
                showPaymentResult("failed", "exception", response.orderDetail);
            }
        }
        // Marks the logged bundle as coming from verification; it is logged after the dialog, in
        // every case.
        resultExtras.putString("from", "paymentVerify");
        EventLogger.logOtherPaymentPurchaseVerify(result, null, resultExtras, null);
    }

    public final void showPaymentResult(String result, String resultMessage, VCProto.OrderDetail detail) {
        // The result is written and broadcast before any dialog, so receivers get it even when the
        // activity can no longer show one.
        resultExtras.putString(EXTRA_RESULT, result);
        resultExtras.putString(EXTRA_MESSAGE, resultMessage);
        BillingBroadcastHelper.getInstance().sendResult(resultExtras);

        if (null != binding) {
            binding.loadingView.getRoot().setVisibility(View.GONE);
        }
        if (null != detail) {
            // With an order detail, the first result creates the order dialog, which gets an
            // OrderDialogListener for this activity. Later results only update that dialog's
            // result.
            if (orderDialog == null) {
                orderDialog = new PaymentOrderDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("order_detail", detail);
                bundle.putString("result", result);
                orderDialog.setArguments(bundle);
                orderDialog.orderListener = new OrderDialogListener(this);
                orderDialog.show(getSupportFragmentManager(), "PaymentOrderDialog");
            } else {
                orderDialog.paymentResult = result;
                orderDialog.updateResult();

            }
            if (null != resultExtras) {
                EventLogger.logUpiPaymentSuccessfulDialogShow(resultExtras);
            }
        } else {
            // Without a detail, only "success" shows the success dialog. "pending" and "failed"
            // both show the pending dialog, so a failed verify with a null response ends there
            // too.
            if (TextUtils.equals("success", result)) {
                PaymentSuccessDialog dialog = new PaymentSuccessDialog();
                Bundle bundle = new Bundle();
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "PaymentSuccess");
                if (null != resultExtras) {
                    EventLogger.logUpiPaymentSuccessfulDialogShow(resultExtras);
                }
            } else {
                if (UIHelper.isValidActivity(this)) {
                    // Clicking the pending dialog's action or cancelling it finishes this
                    // activity.
                    UpiPaymentPendingDialog dialog = new UpiPaymentPendingDialog(this, v -> finish());
                    DialogInterface.OnCancelListener cancelListener = cancelled -> finish();
                    Dialog innerDialog = dialog.dialog;
                    if (innerDialog != null) {
                        innerDialog.setOnCancelListener(cancelListener);
                    }
                    try {
                        // Guards against showing the same window twice. Exceptions from show are
                        // swallowed, so a failed show leaves the activity as it is.
                        if (innerDialog != null && !innerDialog.isShowing()) {
                            innerDialog.setCancelable(true);
                            innerDialog.show();
                            if (innerDialog.getWindow() != null) {
                                // The transparent background is set after show, once the dialog's
                                // window exists.
                                innerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            }
                        }
                    } catch (Exception e) {
                    }

                    if (null != resultExtras) {
                        EventParams params = EventLogger.createBaseParams();
                        params.putAll(EventLogger.createBundleParams(resultExtras));
                        EventLogger.sendEvent("event_upi_payment_pending_dialog_show", params);
                    }
                }
            }
        }
    }

    public final void showCreateOrderFailed() {
        Bundle args = new Bundle();
        CreateOrderFailedDialog dialog = new CreateOrderFailedDialog();
        dialog.setArguments(args);
        // Closing the failure dialog finishes the activity, since there is no order to wait for.
        dialog.closeListener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        dialog.show(getSupportFragmentManager(), "CreateOrderFailedDialog");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the payment app's result for a created order is handled; other requests are
        // ignored.
        if (requestCode == 11 && null != resultExtras && resultExtras.containsKey("orderId")){
            // Cleared here, so the onResume that follows this result does not start a second
            // verification.
            paused = false;
            resultExtras.putString("extra_result_code", String.valueOf(resultCode));
            if (null == resultExtras) {
                resultExtras = new Bundle();
            }
            if (null != data) {
                String response = data.getStringExtra("response");
                if (null != response) {
                    resultExtras.putString("upi_payment_response", response);
                    JsonObject result = new JsonObject();
                    try {
                        // The response is a query string of key=value pairs joined by '&'
                        String[] result_values = response.split("&");
                        Map<String, String> keyValueMap = new HashMap<>();
                        for (String item : result_values) {
                            try {
                                // Each pair is split on "=", and pairs without a value are
                                // skipped. For "Status=SUCCESS&txnRef=" only Status is kept. If a
                                // key appears twice, the later value wins.
                                String[] kv = item.split("=");
                                if (kv.length > 1) {
                                    keyValueMap.put(kv[0], kv[1]);
                                }
                            } catch (Exception e) {
                            }
                        }
                        // Each parsed pair goes into resultExtras and into the JSON copy, so a
                        // response key equal to an existing extra, such as "orderId", replaces
                        // that extra's value.
                        for (String key : keyValueMap.keySet()) {
                            String value = keyValueMap.get(key);
                            resultExtras.putString(key, value);
                            result.addProperty(key, value);
                        }
                    } catch (Exception e) {
                    }
                    // When no pair was parsed, the JSON string stored is "{}".
                    resultExtras.putString(EXTRA_DATA, result.toString());
                }
            }
            // The order is verified whatever the result code, since the server decides the final
            // status.
            queryOrderStatus();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Marks that the screen was left, for example for the payment app, so onResume can check
        // the order afterwards.
        paused = true;
        // The verify request is disposed only when the activity is finishing, not on an ordinary
        // pause.
        if (isFinishing()) {
            UIHelper.dispose(disposable);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Coming back after leaving the page: check the order again if one exists
        if (paused && resumable) {
            // With no order created yet there is nothing to check, so the page just closes.
            if (null == resultExtras || !resultExtras.containsKey("orderId")) {
                finish();
            } else {
                paused = false;
                // "-2" tells the verify log that no app result arrived and the check was started
                // from onResume.
                resultExtras.putString(EXTRA_RESULT_CODE, String.valueOf(-2));
                queryOrderStatus();
            }
        }
    }
}
