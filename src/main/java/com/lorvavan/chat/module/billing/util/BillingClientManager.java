package com.lorvavan.chat.module.billing.util;

import com.lorvavan.chat.module.billing.model.SkuItem;

import java.util.Map;

import app.billing.BillingManager;
import app.purchase.placement.Placement;
import app.purchase.sku.SkuCache;

/**
 * The app's hold on the store's product list between store surfaces: a surface that closes lets
 * go of the list the app looked skus up in, so the next look-up reads the list that surface
 * stored; and it tells whether the first-recharge count-down offer is on sale.
 */
public final class BillingClientManager {

    private static final BillingClientManager INSTANCE = new BillingClientManager();

    public static BillingClientManager getInstance() {
        return INSTANCE;
    }

    /** A store surface closed: the sku look-up of {@link BillingManager} is read again on its next use. */
    public void release() {
        BillingManager manager = BillingManager.instance;
        if (manager != null) {
            manager.skuItems = null;
        }
    }

    /** True while the stored product list holds an active first-recharge sku to count down to. */
    public boolean canShowCountDown() {
        Map<String, SkuItem> offers = new SkuCache(null).loadCachedSkus().get(Placement.FIRST_RECHARGE.value);
        if (offers != null) {
            for (SkuItem item : offers.values()) {
                if (item != null && item.isActive()) {
                    return true;
                }
            }
        }
        return false;
    }
}
