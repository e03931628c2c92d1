package com.lorvavan.chat.module.billing.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.billing.result.SkuType;
import app.purchase.placement.Placement;

/**
 * One store product (coins or a VIP subscription) as the store lists it: its id, type, coins or
 * months from the main info's IabSku, its price from Play's product details, the rest of its offer
 * (rewards, discount, priority) from the cached or bundled sku list (assets/bi_default.json, whose
 * field names are the getters' names), and the owned purchase, if any. Round-trips through
 * fastjson under "cache_key_bsi".
 */
public class SkuItem {

    private String productId;
    private SkuType type = SkuType.INAPP;
    private String title;
    private String price;
    private long priceMicros;
    private String currency;
    private int counts;
    private int rewardCounts;
    private int rewardVipMonths;
    private int rewardVipDays;
    private int months;
    private int priority;
    /** Shown off the price as a fraction (0.1 = 10%); -1 marks the best offer; 0 none. */
    private float discount;
    /** The share of the price that a purchase event logs. */
    private float logPurchasediscount = 1f;
    private boolean active = true;
    private boolean selected;
    private Purchase purchase;
    private Placement skuPlacement;

    /** An item for a sku that the main info offers now; the offer comes with mergeCachedSku. */
    public static SkuItem parse(VCProto.IabSku iabSku) {
        SkuItem item = new SkuItem();
        item.productId = iabSku.sku;
        item.setType(iabSku.type);
        item.counts = iabSku.counts;
        item.months = iabSku.months;
        item.active = true;
        return item;
    }

    /** Takes the rest of the offer of the cached item for the same sku (none for an unseen sku); returns this. */
    public SkuItem mergeCachedSku(SkuItem cached) {
        if (cached != null) {
            title = cached.title;
            price = cached.price;
            priceMicros = cached.priceMicros;
            currency = cached.currency;
            rewardVipMonths = cached.rewardVipMonths;
            rewardVipDays = cached.rewardVipDays;
            priority = cached.priority;
            discount = cached.discount;
            logPurchasediscount = cached.logPurchasediscount;
            selected = cached.selected;
            purchase = cached.purchase;
        }
        return this;
    }

    /** Takes the price Play lists for this sku (nothing while it lists none). */
    public void applyDetails(SkuDetails details) {
        if (details != null) {
            price = details.getPrice();
            priceMicros = details.getPriceAmountMicros();
            currency = details.getPriceCurrencyCode();
        }
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public SkuType getType() {
        return type;
    }

    /** Takes "inapp"/"subs" (the key) or the constant's name; anything else is in-app. */
    public void setType(String type) {
        this.type = SkuType.INAPP;
        for (SkuType skuType : SkuType.values()) {
            if (skuType.key.equalsIgnoreCase(type)) {
                this.type = skuType;
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getPriceMicros() {
        return priceMicros;
    }

    public void setPriceMicros(long priceMicros) {
        this.priceMicros = priceMicros;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public int getRewardCounts() {
        return rewardCounts;
    }

    public void setRewardCounts(int rewardCounts) {
        this.rewardCounts = rewardCounts;
    }

    public int getRewardVipMonths() {
        return rewardVipMonths;
    }

    public void setRewardVipMonths(int rewardVipMonths) {
        this.rewardVipMonths = rewardVipMonths;
    }

    public int getRewardVipDays() {
        return rewardVipDays;
    }

    public void setRewardVipDays(int rewardVipDays) {
        this.rewardVipDays = rewardVipDays;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getLogPurchasediscount() {
        return logPurchasediscount;
    }

    public void setLogPurchasediscount(float logPurchasediscount) {
        this.logPurchasediscount = logPurchasediscount;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean selected() {
        return selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The owned purchase of this sku, or null; never cached. */
    @JSONField(serialize = false, deserialize = false)
    public Purchase getPurchase() {
        return purchase;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    /** Where the store offered the item (not cached). */
    @JSONField(serialize = false, deserialize = false)
    public void setSkuPlacement(Placement skuPlacement) {
        this.skuPlacement = skuPlacement;
    }
}
