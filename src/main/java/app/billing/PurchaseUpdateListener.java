/*
 * Forwards billing purchase updates to VipManager.handlePurchases for the manager given at
 * construction. The response code is dropped, so only the purchase list reaches the manager.
 */
package app.billing;

import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final VipManager vipManager;

    public PurchaseUpdateListener(VipManager vipManager) {
        this.vipManager = vipManager;
    }

    @Override
    public final void onPurchasesUpdated(int responseCode, List list) {
        VipManager.handlePurchases(vipManager, list);
    }
}
