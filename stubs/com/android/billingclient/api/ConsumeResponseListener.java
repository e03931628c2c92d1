// Stand-in for Google Play Billing (see BillingClientImpl).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
