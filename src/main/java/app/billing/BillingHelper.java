package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.billing.callback.BillingObserver;
import app.billing.callback.BillingStateListener;
import app.billing.callback.ConsumeObserver;
import app.billing.callback.PurchaseObserver;
import app.billing.callback.RestoreListener;
import app.billing.result.BillingResult;

/**
 * The app's side of the Play billing client: connects it, launches purchase flows, and hands on
 * what the store answers (setup, the purchases a flow made, consumed tokens, owned purchases,
 * product details, the subscription history). A purchase counts only when the store reports it.
 */
public class BillingHelper {

    public final BillingClient client;
    public final String publicKey;

    public BillingStateListener setupListener;
    public ConsumeObserver consumeObserver;
    public RestoreListener restoreListener;
    public BillingObserver billingObserver;
    public PurchaseObserver purchaseObserver;

    /** The product details the store last listed, by sku. */
    public final Map<String, SkuDetails> skuDetails = new HashMap<>();
    /** The subscriptions bought before, as the store's history last listed them. */
    public final List<Purchase> purchaseHistory = new ArrayList<>();

    public final SkuDetailsResponseListener skuDetailsListener = (code, list) -> {
        if (code == BillingClient.BillingResponse.OK && list != null) {
            for (SkuDetails details : list) {
                skuDetails.put(details.getSku(), details);
            }
            if (billingObserver != null && !list.isEmpty()) {
                billingObserver.onSkuDetailsLoaded();
            }
        }
    };

    public final PurchaseHistoryResponseListener historyListener = new PurchaseHistoryListener();

    public BillingHelper(Context context, String publicKey) {
        this.publicKey = publicKey;
        this.client = BillingClient.newBuilder(context)
                .setListener((code, purchases) -> {
                    if (consumeObserver != null) {
                        consumeObserver.onConsumeResult(new BillingResult<>(bySku(purchases), code));
                    }
                }).build();
    }

    public boolean isReady() {
        return client.isReady();
    }

    public void connect() {
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (setupListener != null) {
                    setupListener.onSetupResult(new BillingResult(responseCode));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                if (setupListener != null) {
                    setupListener.onSetupDone();
                }
            }
        });
    }

    public void disconnect() {
        client.endConnection();
    }

    /** The purchases of this type that the store says are owned, by sku; none while not connected. */
    public Map<String, Purchase> queryOwnedPurchases(String type) {
        Purchase.PurchasesResult result = client.queryPurchases(type);
        if (result == null || result.getResponseCode() != BillingClient.BillingResponse.OK) {
            return new HashMap<>();
        }
        return bySku(result.getPurchasesList());
    }

    public Map<String, Purchase> getPurchases(String type) {
        return queryOwnedPurchases(type);
    }

    public void checkActivityContext(Context context, String message) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Launches the subscription flow for a sku. */
    public void purchaseSku(Context context, String sku) {
        checkActivityContext(context, "invalid context to purchase sku.");
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setType(BillingClient.SkuType.SUBS);
        builder.setSku(sku);
        onLaunchResult(client.launchBillingFlow((Activity) context, builder.build()));
    }

    /** A flow that could not start ends at once, unpaid, with its code. */
    public void onLaunchResult(int code) {
        if (code != BillingClient.BillingResponse.OK && consumeObserver != null) {
            consumeObserver.onConsumeResult(new BillingResult<>(null, code));
        }
    }

    /** Uses up a bought in-app item, so that it can be bought again; the token goes to restoreListener. */
    public void consume(Purchase purchase) {
        client.consumeAsync(purchase.getPurchaseToken(), (code, token) -> {
            if (restoreListener != null) {
                restoreListener.onRestore(new BillingResult<>(token, code));
            }
        });
    }

    public void consumePurchase(Purchase purchase) {
        consume(purchase);
    }

    private static Map<String, Purchase> bySku(List<Purchase> purchases) {
        Map<String, Purchase> map = new HashMap<>();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                map.put(purchase.getSku(), purchase);
            }
        }
        return map;
    }

    /** Keeps the subscription history that the store lists; nothing while it can't answer. */
    public class PurchaseHistoryListener implements PurchaseHistoryResponseListener {
        @Override
        public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchasesList) {
            if (responseCode == BillingClient.BillingResponse.OK && purchasesList != null) {
                purchaseHistory.clear();
                purchaseHistory.addAll(purchasesList);
            }
        }
    }
}
