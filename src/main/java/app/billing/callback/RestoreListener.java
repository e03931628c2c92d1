/*
 * Receives a restore outcome; BillingManager logs each one as a consume event.
 */
package app.billing.callback;

import app.billing.result.BillingResult;

public interface RestoreListener {
    void onRestore(BillingResult<String> result);
}
