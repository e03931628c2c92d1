/*
 * Order dialog listener that keeps the IntentPaymentActivity which created the dialog in
 * showPaymentResult.
 */
package com.lorvavan.chat.module.billing.ui.intent;

import paymentdialog.PaymentOrderDialog;

public final class OrderDialogListener implements PaymentOrderDialog.OrderListener {
    public final IntentPaymentActivity activity;

    public OrderDialogListener(IntentPaymentActivity activity) {
        this.activity = activity;
    }
}
