/*
 * Reads the bundled sku asset with fastjson into a map from group number to skus keyed by product
 * id, and checks the offers' fields. It then writes the map back to JSON and rereads it, as the
 * cache would. Finally, SkuItem.parse builds items from main info IabSku entries, and
 * mergeCachedSku fills them from a cached item or from null. Robolectric supplies the application
 * context whose assets hold the bundled file.
 */
package com.lorvavan.chat.module.billing.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

import app.billing.result.SkuType;

/**
 * The store's sku list as the sku cache reads it (the bundled bi_default.json, then its own
 * "cache_key_bsi" copy) and rebuilds it from the main info's skus.
 */
@RunWith(RobolectricTestRunner.class)
public class SkuItemTest {

    /**
     * The anonymous subclass keeps the nested generic type at runtime, so fastjson builds Integer
     * keys and SkuItem values instead of plain maps.
     */
    private static final TypeReference<Map<Integer, Map<String, SkuItem>>> TYPE =
            new TypeReference<Map<Integer, Map<String, SkuItem>>>() {};

    /**
     * Reads the whole asset as one UTF-8 string; the loop ends once read reports no more bytes,
     * which is -1 at the end of the stream.
     */
    private static String bundled() throws Exception {
        try (InputStream in = ApplicationProvider.getApplicationContext().getAssets().open("bi_default.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    @Test
    public void theBundledOffersSurviveTheCacheAndARebuildFromMainInfo() throws Exception {
        Map<Integer, Map<String, SkuItem>> bundled = JSON.parseObject(bundled(), TYPE);
        // Group 1 holds the one-time coin packs and group 2 the subscriptions, as the types
        // asserted below show.
        SkuItem coins = bundled.get(1).get("coins_1200");
        assertEquals(SkuType.INAPP, coins.getType());
        assertEquals(1000, coins.getCounts());
        assertEquals(200, coins.getRewardCounts());
        // The coin pack carries -1 as its discount, unlike the 0.17 that the subscription keeps
        // after the reread.
        assertEquals(-1f, coins.getDiscount(), 0f);
        assertEquals(9990000L, coins.getPriceMicros());
        assertEquals(1f, coins.getLogPurchasediscount(), 0f);
        SkuItem vip = bundled.get(2).get("vip_3_months");
        assertEquals(SkuType.SUBS, vip.getType());
        assertEquals(3, vip.getMonths());
        assertTrue(vip.isActive());

        // Written back as rebuildCache writes it: the offer stays, an owned purchase is not kept.
        vip.setPurchase(new Purchase("{\"productId\":\"vip_3_months\",\"autoRenewing\":true}", ""));
        byte[] cached = JSON.toJSON(bundled).toString().getBytes();
        Map<Integer, Map<String, SkuItem>> reread = JSON.parseObject(new String(cached), TYPE);
        SkuItem vipAgain = reread.get(2).get("vip_3_months");
        assertEquals(SkuType.SUBS, vipAgain.getType());
        assertEquals(24990000L, vipAgain.getPriceMicros());
        // The float tolerance is needed because 0.17 has no exact float form.
        assertEquals(0.17f, vipAgain.getDiscount(), 0.0001f);
        assertNull(vipAgain.getPurchase());

        // A sku the main info offers has the coins or months it gives and the rest of the cached offer; an unseen one only those.
        VCProto.IabSku iabSku = new VCProto.IabSku();
        iabSku.sku = "coins_550";
        iabSku.type = "inapp";
        iabSku.counts = 550;
        // The counts come from the main info, while the price comes from the cached coins_550
        // offer in the reread map.
        SkuItem merged = SkuItem.parse(iabSku).mergeCachedSku(reread.get(1).get("coins_550"));
        assertEquals("coins_550", merged.getProductId());
        assertEquals(550, merged.getCounts());
        assertEquals(0, merged.getRewardCounts());
        assertEquals("$4.99", merged.getPrice());
        iabSku = new VCProto.IabSku();
        iabSku.sku = "vip_12_months";
        iabSku.type = "subs";
        iabSku.months = 12;
        // With no cached item, only what the IabSku gives is set, so the price stays null.
        SkuItem unseen = SkuItem.parse(iabSku).mergeCachedSku(null);
        assertEquals(SkuType.SUBS, unseen.getType());
        assertEquals(12, unseen.getMonths());
        assertNull(unseen.getPrice());
    }
}
