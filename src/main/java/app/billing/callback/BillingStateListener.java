/*
 * Callbacks for billing client setup: its result, and a done signal.
 */
package app.billing.callback;

import app.billing.result.BillingResult;

public interface BillingStateListener {

    void onSetupResult(BillingResult result);

    void onSetupDone();
}
