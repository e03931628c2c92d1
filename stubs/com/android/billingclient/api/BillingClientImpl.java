// Stand-in for Google Play Billing: it connects, lists the products set up in its catalogue (a
// test's listProduct) with their prices, owns nothing, and answers every purchase flow unpaid (the
// user backs out: USER_CANCELED, no purchase). Only a test's own call to completePurchase makes a
// purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClientImpl extends BillingClient {

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Owned purchases by type, then by token. */
    private final Map<String, Map<String, Purchase>> owned = new HashMap<>();
    private final Map<String, List<Purchase>> history = new HashMap<>();
    private boolean connected;

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        if (connected) {
            listener.onBillingSetupFinished(BillingResponse.OK);
            return;
        }
        connected = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(BillingResponse.OK));
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    @Override
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return BillingResponse.SERVICE_UNAVAILABLE;
        }
        if (params == null || params.getSku() == null || params.getSkuType() == null) {
            return BillingResponse.DEVELOPER_ERROR;
        }
        // The flow is shown and left: nothing is paid.
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!connected) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(BillingResponse.SERVICE_UNAVAILABLE, null));
            return;
        }
        List<SkuDetails> listed = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            Long micros = CATALOGUE.get(sku);
            if (micros != null) {
                try {
                    listed.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.getSkuType())
                            .put("price", String.format(Locale.US, "$%.2f", micros / 1e6)).put("price_amount_micros", micros)
                            .put("price_currency_code", "USD").toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(BillingResponse.OK, listed));
    }

    /** The products set up in the store, by sku: their prices in micros of US dollars. */
    public static final Map<String, Long> CATALOGUE = new ConcurrentHashMap<>();

    /** Sets up a product in the store at a price (in micros of US dollars), as a test's own call. */
    public static void listProduct(String sku, long priceMicros) {
        CATALOGUE.put(sku, priceMicros);
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!connected) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_UNAVAILABLE, null);
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(ownedOf(skuType).values()));
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        if (!connected) {
            mainHandler.post(() -> listener.onPurchaseHistoryResponse(BillingResponse.SERVICE_UNAVAILABLE, null));
            return;
        }
        List<Purchase> list = history.containsKey(skuType) ? new ArrayList<>(history.get(skuType)) : new ArrayList<>();
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(BillingResponse.OK, list));
    }

    @Override
    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener listener) {
        int code;
        if (!connected) {
            code = BillingResponse.SERVICE_UNAVAILABLE;
        } else {
            code = ownedOf(SkuType.INAPP).remove(purchaseToken) != null ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
        }
        final int result = code;
        mainHandler.post(() -> listener.onConsumeResponse(result, purchaseToken));
    }

    /**
     * Completes a purchase as the store would after payment. No app code calls this: only a test
     * does, to drive the paid path.
     */
    public void completePurchase(Purchase purchase, String skuType) {
        ownedOf(skuType).put(purchase.getPurchaseToken(), purchase);
        if (!history.containsKey(skuType)) {
            history.put(skuType, new ArrayList<>());
        }
        history.get(skuType).add(purchase);
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.OK, list);
    }

    private Map<String, Purchase> ownedOf(String skuType) {
        Map<String, Purchase> map = owned.get(skuType);
        if (map == null) {
            map = new HashMap<>();
            owned.put(skuType, map);
        }
        return map;
    }
}
