package com.lorvavan.chat.module.billing.util;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.payment.event.PaymentEventBus;
import common.AppContextHolder;

/**
 * The in-app payment-result bus: a payment screen sends the result of an order (its extras
 * "extra_result" and "extra_msg"), and the open store dialogs hear it through their receivers.
 * The server's billing and restore messages go on to {@link PaymentEventBus}.
 */
public final class BillingBroadcastHelper {

    public static final String ACTION_PAYMENT_RESULT = "com.parau.videochat.action.PAYMENT_RESULT";

    private static final BillingBroadcastHelper INSTANCE = new BillingBroadcastHelper();

    public static BillingBroadcastHelper getInstance() {
        return INSTANCE;
    }

    public void register(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(AppContextHolder.context)
                .registerReceiver(receiver, new IntentFilter(ACTION_PAYMENT_RESULT));
    }

    public void unregister(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(AppContextHolder.context).unregisterReceiver(receiver);
    }

    public void sendResult(Bundle extras) {
        Intent intent = new Intent(ACTION_PAYMENT_RESULT);
        intent.putExtras(extras);
        LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(intent);
    }

    /** A billing message from the server (a payment it settled): the payment bus takes it. */
    public static void handleMessage(Object message) {
        PaymentEventBus.getInstance().post(message);
    }

    /** A restore message from the server (purchases it restored): the payment bus takes it. */
    public static void onRestoreMessageEvent(Object message) {
        PaymentEventBus.getInstance().post(message);
    }

    /** Only a result of "success" counts; "pending" and "failed" do not. */
    public boolean isPurchaseSuccess(Intent intent) {
        return intent != null && ACTION_PAYMENT_RESULT.equals(intent.getAction())
                && "success".equals(intent.getStringExtra("extra_result"));
    }
}
