package com.lorvavan.chat.module.billing.ui.vip;

import com.lorvavan.chat.module.billing.model.SkuItem;

/** A subscription row of the VIP store: its sku, whether it can be picked, and whether it is. */
public class VipSkuItem {
    public final SkuItem skuItem;
    public final boolean enabled;
    public boolean selected;

    public VipSkuItem(SkuItem skuItem, boolean enabled) {
        this.skuItem = skuItem;
        this.enabled = enabled;
    }
}
