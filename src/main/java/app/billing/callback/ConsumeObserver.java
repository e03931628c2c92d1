package app.billing.callback;

import com.android.billingclient.api.Purchase;

import java.util.Map;

import app.billing.result.BillingResult;

/**
 * Told the outcome of a purchase flow: the response code and the purchases it made, by sku.
 */
public interface ConsumeObserver {
    void onConsumeResult(BillingResult<Map<String, Purchase>> result);
}
