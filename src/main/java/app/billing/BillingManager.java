package app.billing;

import android.app.Application;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClientImpl;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import app.analytics.EventLogger;
import app.billing.callback.BillingStateListener;
import app.billing.callback.RestoreListener;
import app.billing.result.BillingResult;
import app.common.PurchaseUtils;
import app.config.AppConstants;
import app.session.MainInfoListener;
import app.session.SessionManager;
import app.payment.PaymentManager;
import app.purchase.sku.SkuCache;
import com.lorvavan.chat.utility.ResultCallback;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that connects BillingHelper's listeners and restores purchases once billing setup
 * succeeds.
 */
public class BillingManager {

    public static BillingManager instance;

    public final BillingHelper billingHelper;

    public BillingManager() {

        Application context = App.instance;
        String billingKey = context.getString(R.string.billing_public_key);
        billingHelper = new BillingHelper(context, billingKey);
        // Field initializers run before this constructor body, so billingListener and
        // restoreCallback are already non-null here despite being declared below.
        billingHelper.setupListener = billingListener;
        billingHelper.restoreListener = restoreCallback;

        SessionManager.getInstance().addMainInfoListener(new MainInfoListener() {
            @Override
            public void onMainInfoChanged(VCProto.MainInfoResponse response) {
                // Unregisters first, so payment channels resume only on the first main info change
                // after construction.
                SessionManager.getInstance().removeMainInfoListener(this);
                PaymentManager.Builder builder = PaymentManager.createBuilder();
                builder.context = App.instance;
                PaymentManager paymentManager = builder.build();
                paymentManager.resumeChannels();
            }
        });
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager();
                }
            }
        }
        return instance;
    }

    public BillingStateListener billingListener = new BillingStateListener() {

        @Override
        public void onSetupResult(BillingResult result) {
            // A null or failed result skips both restoring and the subscription history query.
            if (result != null && result.isSuccess()) {
                // restore purchase
                restorePurchases(billingHelper.getPurchases("inapp"), "inapp");
                restorePurchases(billingHelper.getPurchases("subs"), "subs");
                // query subscription purchase history
                BillingHelper helper = billingHelper;
                com.android.billingclient.api.BillingClient client = helper.client;
                PurchaseHistoryResponseListener historyListener = helper.historyListener;
                BillingClientImpl impl = (BillingClientImpl) client;
                // When impl.b() is false, the history listener gets -1 and null directly and no
                // query is started.
                if (!impl.isReady()) {
                    ((BillingHelper.PurchaseHistoryListener) historyListener).onPurchaseHistoryResponse(-1, null);
                } else {
                    impl.queryPurchaseHistoryAsync("subs", historyListener);
                }
            }
        }

        @Override
        public void onSetupDone() {
        }
    };

    public RestoreListener restoreCallback = new RestoreListener() {

        @Override
        public void onRestore(BillingResult<String> result) {
            // Restore results are only logged; nothing else reacts to them.
            EventLogger.logBillingConsume(result, "restore", null, null);
        }
    };

    public final void restorePurchases(Map<String, Purchase> purchases, final String type) {
        // A null or empty map verifies nothing.
        if (purchases == null || purchases.isEmpty()) {
            return;
        }

        for (final Purchase purchase : purchases.values()) {
            IabVerifier.verifyPurchase(purchase.getSku(), purchase.getPurchaseToken(), type, "", "",
                    new ResultCallback() {
                @Override
                public void onResult(Object o) {
                    VCProto.IABVerifyResponse response = (VCProto.IABVerifyResponse) o;
                    if (IabVerifier.isVerified(response)) {
                        SessionManager.getInstance().saveAccountInfo(response.accountInfo);

                        // Only "inapp" purchases are consumed, and only after a valid verification
                        // response.
                        if (TextUtils.equals(type, "inapp")) {
                            billingHelper.consumePurchase(purchase);
                        }

                        // This return exits onResult, so valid subscriptions skip both the
                        // purchase event and the verify log below.
                        if (TextUtils.equals(type, "subs") && response.ownerType == AppConstants.OWNER_TYPE_SUBS) {
                            return;
                        }
                        SkuItem skuItem = getSkuItem(purchase.getSku());
                        // The purchase event needs a cached SkuItem and the purchase owner type;
                        // otherwise only the verify log runs.
                        if (skuItem != null
                                && response.ownerType == AppConstants.OWNER_TYPE_PURCHASE) {
                            Map<String, Object> params = PurchaseUtils.buildPurchaseParams(purchase);

                            float       discount   = skuItem.getLogPurchasediscount();
                            // The price is scaled by the discount before truncation to long, e.g.
                            // 1990000 micros × 0.5 gives 995000.
                            EventLogger.logFacebookPurchase(PurchaseUtils.toMillions((long) (skuItem.getPriceMicros()*discount)), skuItem.getCurrency(), params);

                            params.put("extra_payment", "GOOGLEPAY");
                            params.put("root", "billing_restore");
                            EventLogger.sendEvent("event_purchase", params);
                        }
                    }

                    // Runs for invalid responses too. Any exception falls back to logging without
                    // price and currency.
                    try {
                        SkuItem skuItem = getSkuItem(purchase.getSku());
                        if (skuItem != null) {
                            String price = String.valueOf(PurchaseUtils.toMillions(skuItem.getPriceMicros()));
                            String currencyCode = skuItem.getCurrency();
                            EventLogger.logBillingVerify(purchase, response, "restore",
                                    price, currencyCode, "billing_restore", null, null, null, null);
                        } else {
                            EventLogger.logBillingVerify(purchase, response, "restore",
                                    null, null, "billing_restore", null, null, null, null);
                        }
                    } catch (Exception e) {
                        EventLogger.logBillingVerify(purchase, response, "restore",
                                null, null, "billing_restore", null, null, null, null);
                    }
                }
            });
        }
    }

    /**
     * Filled on the first getSkuItem call while it is null. An empty cache still leaves a non-null
     * map, so that map is not reloaded.
     */
    public Map<String, SkuItem> skuItems = null;

    public final SkuItem getSkuItem(String sku) {
        // A null or empty sku returns null without loading the cache.
        if (TextUtils.isEmpty(sku)) {
            return null;
        }

        if (skuItems == null) {
            skuItems = new HashMap<>();
            Map<Integer, Map<String, SkuItem>> skuCache = new SkuCache(null).loadCachedSkus();
            if (skuCache != null && !skuCache.isEmpty()) {
                Collection<Map<String, SkuItem>> values = skuCache.values();
                // Placements are flattened into one map. A sku present in several placements keeps
                // the value from whichever map is iterated last.
                for (Map<String, SkuItem> value : values) {
                    if (value != null && !value.isEmpty()) {
                        skuItems.putAll(value);
                    }
                }
            }
        }
        if (skuItems != null && !skuItems.isEmpty()) {
            return skuItems.get(sku);
        }

        return null;
    }
}
