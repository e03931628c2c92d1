package app.billing.purchase;

import com.lorvavan.chat.module.billing.util.BillingStatTracker;

/**
 * Where the recharge-state listeners stand, under the name the home page calls it by: the
 * {@link BillingStatTracker} itself.
 */
public final class PurchaseListenerManager {

    private PurchaseListenerManager() {
    }

    public static BillingStatTracker getInstance() {
        return BillingStatTracker.getInstance();
    }
}
