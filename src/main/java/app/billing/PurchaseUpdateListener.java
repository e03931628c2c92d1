package app.billing;

import com.android.billingclient.api.n_2;

import java.util.List;

public final class PurchaseUpdateListener implements n_2 {
    public final VipManager vipManager;

    public PurchaseUpdateListener(VipManager vipManager) {
        this.vipManager = vipManager;
    }

    /**
     * Every purchase update list is forwarded unchanged to VipManager.handlePurchases.
     */
    @Override
    public final void a(List list) {
        VipManager.handlePurchases(vipManager, list);
    }
}
