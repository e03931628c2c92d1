/*
 * Runs purchases through the billing client: it connects, loads SKU lists, launches purchase or
 * subscription upgrade flows, and verifies owned purchases with the server. initialize() must run
 * first, because it creates billingClient and wires the anonymous listener fields into it;
 * onResume() then connects. A successful setup triggers queryInventory() and queryPurchases().
 * Both feed into handleSkuDetails(), which merges loaded SKU details with the shared purchases
 * map, picks currentSubscription and hands per-placement lists to resultListener.
 * verifyPurchases() verifies each owned purchase whose SKU is known to the cache and reports to
 * resultListener once all its server verifications have answered.
 */
package app.billing.googlepay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.lorvavan.chat.utility.ResultCallback;
import app.config.AppConstants;
import app.binding.DialogLearnMoreBinding;
import app.session.SessionManager;
import app.session.SessionManager;
import app.analytics.EventLogger;
import util.FileUtils;
import app.payment.Dismissible;
import app.payment.PaymentCallback;
import app.payment.PaymentManager;
import app.payment.PaymentObserver;
import app.billing.BillingEventListener;
import app.billing.BillingHelper;
import app.billing.callback.BillingObserver;
import app.billing.callback.BillingStateListener;
import app.billing.callback.ConsumeObserver;
import app.billing.callback.PurchaseObserver;
import app.billing.callback.RestoreListener;
import app.billing.result.BillingResult;
import app.billing.result.SkuType;
import app.purchase.placement.Placement;
import app.purchase.sku.SkuCache;
import app.purchase.sku.SkuCacheListener;
import app.chat.util.ChatUtils;
import app.rx.empty.EmptyErrorConsumer;
import app.popup.ui.DismissClickListener;
import app.billing.IabVerifier;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * google play支付渠道
 */
public class GooglePayChannel extends PaymentChannelBase implements SkuCacheListener {

    /**
     * Receives the merged SKU lists and the final verification result of each verifyPurchases()
     * batch; both calls are skipped when it is null.
     */
    public final PaymentCallback resultListener;
    /**
     * Cast to PaymentManager when setup finishes, so it must be one.
     */
    public final BillingEventListener billingPresenter;
    /**
     * Stays null until initialize() runs; every other method dereferences it.
     */
    public BillingHelper billingClient;

    /**
     * Owned purchases keyed by SKU id, collected from queries and purchase results;
     * handleSkuDetails() marks items as purchased from it, and onRestore() removes entries by
     * token.
     */
    public final Map<String, Purchase> purchases = new HashMap<>();
    public final SkuCache skuManager = new SkuCache(this);
    /**
     * Longest auto-renewing purchased subscription, chosen in handleSkuDetails(); when set, a new
     * subscription purchase becomes an upgrade from it.
     */
    public SkuItem currentSubscription;
    /**
     * Server verification calls, disposed in reset().
     */
    public Set<Disposable> disposables = new HashSet<>();

    public GooglePayChannel(Context context, PaymentObserver paymentListener, PaymentCallback resultListener,
                            BillingEventListener billingPresenter) {
        super(context, paymentListener);

        this.resultListener = resultListener;
        this.billingPresenter = billingPresenter;
    }

    @Override
    public void startPayment(final Context context,
                             final SkuItem skuItem,
                             final Dismissible dismissible) {

        // This early return leaves the dismissible open, unlike the later exits.
        if (!isValidSku(skuItem)) {
            ((PaymentManager) listener).showPaymentUnavailable(skuItem, "invalid skuItem", null);
            return;
        }

        // Logged with the click event so failed clicks can be told apart by client readiness.
        boolean isReady = billingClient.isReady();
        String source = getSource();
        String root = getRoot();
        String targetJid = getTargetJid();
        String sourceType = getSourceType();
        Map<String, Object> params = EventLogger.newParams();
        if (skuItem != null) {
            String type = skuItem.getType().key;
            params.put("type", type);
            params.put("sku", skuItem.getProductId());
            params.put("name", skuItem.getTitle());
        } else {
            params.put("sku", "empty_sku");
        }
        params.put("source", source);
        params.put("is_ready", String.valueOf(isReady));
        params.put("root", root);
        params.put("target_jid", targetJid);
        params.put("source_type", sourceType);

        EventLogger.sendEvent("event_billing_click", params);

        if (skuItem == null || TextUtils.isEmpty(skuItem.getProductId())) {
            if (dismissible != null) {
                dismissible.dismiss();
            }
            return;
        }

        // The context is cast to Activity here and at launch, so callers must pass an Activity;
        // the dialog is shown only while that activity is alive.
        if (!billingClient.isReady()) {
            if (ChatUtils.isActivityAlive((Activity) context)) {
                final DialogLearnMoreBinding rootView = DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.dialog_learn_more, null, false);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(rootView.getRoot());
                Dialog dialog = builder.create();
                Objects.requireNonNull(dialog.getWindow())
                        .setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(false);
                dialog.show();

                rootView.contentLayout.confirm.setOnClickListener(new DismissClickListener(dialog));
            }
            if (dismissible != null) {
                dismissible.dismiss();
            }
            return;
        }

        // Loading stays visible until a verify callback, a failed purchase result or an empty
        // verification batch calls dismissLoading().
        showLoading();
        // One-time products go straight to the billing flow with no server round trip.
        if (skuItem.getType() == SkuType.INAPP) {
            BillingHelper helper = billingClient;
            String productId = skuItem.getProductId();
            helper.checkActivityContext(context, "invalid context to purchase sku.");
            BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
            flowBuilder.setType(SkuType.INAPP.key);
            flowBuilder.setSku(productId);
            BillingFlowParams flowParams = flowBuilder.build();
            helper.onLaunchResult(helper.client.launchBillingFlow((Activity) context, flowParams));
        } else if (skuItem.getType() == SkuType.SUBS) {
            final SkuItem oldSku = currentSubscription;

            // With an existing subscription, its token is verified on the server first; the owner
            // type in the reply decides between a fresh purchase and an upgrade.
            // handleSkuDetails() only sets currentSubscription for an item with a non-null
            // purchase, so getPurchase() is safe to call here.
            if (oldSku != null) {
                RequestParams requestParams = new RequestParams();
                requestParams.put("type", oldSku.getType().key);
                requestParams.put("sku", oldSku.getProductId());
                requestParams.put("action", AppConstants.ACTION_VERIFY);
                requestParams.put("purchaseToken", oldSku.getPurchase().getPurchaseToken());
                requestParams.put("source_type", getSourceType());
                requestParams.put("sid", this.params.getString("sid"));
                disposables.add(FileUtils.subscribe(ApiProvider.requestIabVerify(requestParams),
                        new Consumer<VCProto.IABVerifyResponse>() {
                            @Override
                            public void accept(VCProto.IABVerifyResponse response) {

                                Context channelContext = GooglePayChannel.this.context;
                                // Any status other than 1, or an activity that has gone away
                                // meanwhile, aborts with the unavailable message.
                                if (response.status != 1 || !ChatUtils.isActivityAlive((Activity) channelContext)) {
                                    ((PaymentManager) listener).showPaymentUnavailable(skuItem,
                                            "IabVerify invalid response", null);
                                    return;
                                }

                                // When the server reports the old subscription as the user's own,
                                // a plain purchase is started instead of a replacement.
                                if (response.ownerType == AppConstants.OWNER_TYPE_SELF) {
                                    billingClient.purchaseSku(channelContext, skuItem.getProductId());
                                } else {

                                    List<String> skus = new ArrayList<>();
                                    String oldSkuId = oldSku.getProductId();
                                    skus.add(oldSkuId);

                                    BillingHelper helper = billingClient;
                                    String productId = skuItem.getProductId();
                                    helper.checkActivityContext(channelContext, "invalid context to upgrade sku.");
                                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                                    flowBuilder.setType(SkuType.SUBS.key);

                                    int prorationMode;

                                    // The proration mode comes from the cached main info; a
                                    // missing main info or a value outside 0..4 falls back to 0,
                                    // so a server value of 7 launches with 0.
                                    if (SessionManager.getInstance().getMainInfoCopy() == null) {
                                        prorationMode = 0;
                                    } else {
                                        prorationMode = SessionManager.getInstance().getMainInfoCopy().prorationMode;
                                        if (prorationMode < 0 || prorationMode > 4) {
                                            prorationMode = 0;
                                        }
                                    }

                                    flowBuilder.setReplaceSkusProrationMode(prorationMode);
                                    if (skus.size() > 0) {
                                        flowBuilder.setOldSku(skus.get(0));
                                    }
                                    flowBuilder.setSku(productId);
                                    BillingFlowParams flowParams = flowBuilder.build();
                                    helper.onLaunchResult(helper.client.launchBillingFlow(
                                            (Activity) channelContext, flowParams));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                String error = throwable.toString();
                                ((PaymentManager) listener).showPaymentUnavailable(skuItem, "IabVerify error", error);
                            }
                        }));
            } else {
                // With no current subscription, a new subscription is bought directly.
                billingClient.purchaseSku(this.context, skuItem.getProductId());
            }
        }

        // Runs right after launching, so the caller's UI closes before the billing flow or the
        // server check finishes.
        if (dismissible != null) {
            dismissible.dismiss();
        }
    }

    /**
     * Merges new purchases into the shared map and reapplies them to any SKUs already loaded; an
     * empty map changes nothing and triggers no refresh.
     */
    public final void storePurchases(Map<String, Purchase> purchases) {
        if (purchases.isEmpty()) return;

        this.purchases.putAll(purchases);

        if (skuManager.skusByPlacement.isEmpty()) return;

        handleSkuDetails(skuManager.skusByPlacement);
    }

    @Override
    public void initialize() {
        // The public key string resource is passed to BillingHelper along with the context.
        String publicKey = App.instance.getString(R.string.billing_public_key);
        billingClient = new BillingHelper(context, publicKey);
        billingClient.setupListener = billingListener;
        // Purchase-result and consume listeners are wired only for an Activity context, so a
        // channel built on another context never receives purchase results.
        if (context instanceof Activity) {
            billingClient.consumeObserver = purchaseListener;
            billingClient.restoreListener = queryListener;
        }
        billingClient.billingObserver = stateListener;
        billingClient.purchaseObserver = callbackListener;
    }

    @Override
    public void reset() {
        super.reset();
        // Disconnecting and detaching listeners is best effort; any exception is swallowed so the
        // cache and subscription cleanup below still run.
        try {
            if (billingClient != null) {
                billingClient.disconnect();
                billingClient.setupListener = null;
                billingClient.consumeObserver = null;
                billingClient.restoreListener = null;
                billingClient.billingObserver = null;
                billingClient.purchaseObserver = null;
            }
        } catch (Exception e) {
        }

        SkuCache cache = skuManager;
        ChatUtils.disposeSubscriptions(cache.subscriptions);
        cache.skusByPlacement.clear();
        ChatUtils.disposeSubscriptions(disposables);
    }

    @Override
    public void onResume() {
        // connect() leads to billingListener.onSetupResult(), which queries inventory and owned
        // purchases.
        billingClient.connect();
        final SkuCache cache = skuManager;
        // The cached SKU map is loaded through an observable and handed to updateSkus(); errors
        // are dropped by EmptyErrorConsumer.
        cache.subscriptions.add(FileUtils.subscribe(
                Observable.just("cache_key_bsi").map(key -> cache.loadCachedSkus()),
                skuMap -> cache.updateSkus((Map) skuMap), new EmptyErrorConsumer()));
        // 缓存为空时通过main info加载sku
        if (cache.getSkuItems().isEmpty()) {
            // The SKU items are checked right after the cache load is subscribed; when none are
            // present yet, main info is fetched and passed to the cache as the SKU source.
            SessionManager.getInstance().getMainInfo(
                    (ResultCallback<VCProto.MainInfoResponse>) response -> cache.onMainInfoLoaded(response));
        }
    }

    /**
     * queryInventory 获取sku详情
     */
    public void queryInventory() {
        // Does nothing until the client is connected; billingListener calls this again once setup
        // succeeds.
        if (!billingClient.isReady()) return;

        // Issues one details query per SKU type, using only the cached IabSku ids whose type key
        // matches; a type with no ids is skipped.
        for (SkuType skuType : SkuType.values()) {
            Map<String, VCProto.IabSku> iabSkus = skuManager.getIabSkus();
            List<String> ids;
            if (iabSkus.isEmpty()) {
                ids = new ArrayList<>();
            } else {
                ids = new ArrayList<>();
                for (VCProto.IabSku iabSku : iabSkus.values()) {
                    if (TextUtils.equals(iabSku.type, skuType.key)) {
                        ids.add(iabSku.sku);
                    }
                }
            }
            if (ids.isEmpty()) {
                continue;
            }

            BillingHelper helper = billingClient;
            String type = skuType.key;
            try {
                SkuDetailsParams.Builder detailsBuilder = SkuDetailsParams.newBuilder();
                detailsBuilder.setType(type);
                detailsBuilder.setSkusList(ids);
                helper.client.querySkuDetailsAsync(detailsBuilder.build(), helper.skuDetailsListener);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                helper.skuDetailsListener.onSkuDetailsResponse(6, null);
            }
        }
    }

    @Override
    public String getChannelType() {
        return "GOOGLEPAY";
    }

    @Override
    public PaymentChannelBase clone() {
        // The proxy shares this instance instead of copying billing state, so every clone drives
        // the same billing client.
        return new GooglePayProxyChannel(context, listener, this);
    }

    /**
     * Static so listeners can pass the channel explicitly; fromOperation is forwarded unchanged to
     * resultListener.onVerifyResult.
     */
    public static void queryPurchases(GooglePayChannel thiz, boolean fromOperation) {
        // query in app purchases
        Map<String, Purchase> purchaseMap = thiz.billingClient.queryOwnedPurchases(
                SkuType.INAPP.key);
        thiz.verifyPurchases(purchaseMap, fromOperation, false);

        // query subscription purchases
        if (SessionManager.getInstance().shouldSkipSubsVerify()) {
            purchaseMap = thiz.billingClient.queryOwnedPurchases(SkuType.SUBS.key);
            thiz.storePurchases(purchaseMap);
        } else {
            purchaseMap = thiz.billingClient.queryOwnedPurchases(SkuType.SUBS.key);
            thiz.verifyPurchases(purchaseMap, fromOperation, false);
        }
    }

    /**
     * Verifies each purchase whose SKU exists in the IabSku cache; unknown SKUs are skipped and
     * not counted. isPurchase is true only for a fresh purchase result, which allows price
     * tracking before verification.
     */
    public final void verifyPurchases(final Map<String, Purchase> purchaseMap, final boolean fromOperation,
                                      final boolean isPurchase) {

        // A null or empty map still clears the loading state, so a spinner from startPayment()
        // never stays up.
        if (purchaseMap == null || purchaseMap.size() <= 0) {
            dismissLoading();
            return;
        }

        Map<String, VCProto.IabSku> iabSkuMap = skuManager.getIabSkus();
        // A one-element array, so the anonymous callbacks can change the count of pending
        // verifications.
        final int[] purchasesToCheck = {0};
        final Map<String, Purchase> purchaseMapCopy = purchaseMap;
        // Purchases are stored before verification, so the SKU lists already show them as owned.
        storePurchases(purchaseMapCopy);

        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfoCopy();
        // The main info flag picks when the discounted price is tracked: false means at purchase
        // time, true means only after a successful verification.
        final boolean logPurchasePrice = mainInfo != null && mainInfo.logPurchaseVerify;

        for (final Purchase purchase : purchaseMap.values()) {

            String sku = purchase.getSku();
            final VCProto.IabSku iabSku = iabSkuMap.get(sku);
            if (iabSku == null) {
                continue;
            }

            final Map<String, Object> verifyParams = ChatUtils.buildPurchaseParams(purchase);
            // Every channel param is copied into the request as a string; later puts of source and
            // source_type replace any values of the same name.
            Bundle extras = params;
            Map<String, String> extraParams = new HashMap<>();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    extraParams.put(key, extras.getString(key));
                }
            }
            verifyParams.putAll(extraParams);
            verifyParams.put("source", getSource());
            verifyParams.put("source_type", getSourceType());

            if (!logPurchasePrice && isPurchase) {
                SkuItem skuItem = skuManager.getSkuItems().get(iabSku.sku);
                if (skuItem != null) {
                    double price = skuItem.getPriceMicros();
                    String currency = skuItem.getCurrency();

                    trackDiscountedPrice(skuItem, currency, verifyParams);
                }
            }

            // Incremented before the request is sent, and decremented in its callback.
            purchasesToCheck[0]++;
            Disposable disposable = IabVerifier.verifyPurchase(purchase.getSku(), purchase.getPurchaseToken(),
                    iabSku.type, getSourceType(), params.getString("sid"),
                    new ResultCallback<VCProto.IABVerifyResponse>() {

                        @Override
                        public void onResult(VCProto.IABVerifyResponse response) {

                            String currency = null;
                            double price = 0;
                            if (IabVerifier.isVerified(response)) {
                                // After a successful verification the returned account info is
                                // saved and main info is fetched again; only one-time purchases
                                // are consumed.
                                SessionManager.getInstance().saveAccountInfo(response.accountInfo);
                                SessionManager.getInstance().fetchMainInfo(null);
                                if (TextUtils.equals(iabSku.type, SkuType.INAPP.key)) {
                                    billingClient.consume(purchase);
                                }

                                SkuItem iabSkuItem = skuManager.getSkuItems().get(iabSku.sku);
                                // The purchase event is sent only when the server reports another
                                // owner type; for this owner type, with the flag set, the price is
                                // tracked here instead of at launch.
                                if (iabSkuItem != null && response.ownerType == AppConstants.OWNER_TYPE_OTHER) {
                                    if (logPurchasePrice) {
                                        trackDiscountedPrice(iabSkuItem, iabSkuItem.getCurrency(), verifyParams);
                                    }

                                    price = ChatUtils.toMillions(iabSkuItem.getPriceMicros());
                                    currency = iabSkuItem.getCurrency();
                                    verifyParams.put("extra_payment", "GOOGLE");
                                    verifyParams.put("sku", purchase.getSku());
                                    verifyParams.put("extra_price_micros", String.valueOf(price));
                                    verifyParams.put("extra_currency", currency);
                                    verifyParams.put("root", getRoot());
                                    verifyParams.put("targetJid", getTargetJid());
                                    verifyParams.put("story_id", params.getString("story_id"));
                                    verifyParams.put("step", params.getString("step"));
                                    EventLogger.sendEvent("event_purchase", verifyParams);
                                }
                            }

                            // Only the reply that brings the count back to zero reaches
                            // resultListener, with that reply's purchase and type. With two
                            // purchases, the first reply leaves 1, the second leaves 0 and is
                            // reported.
                            purchasesToCheck[0]--;
                            if (purchasesToCheck[0] == 0) {
                                if (resultListener != null) {
                                    resultListener.onVerifyResult(response, fromOperation,
                                            SkuType.valueOf(iabSku.type.toUpperCase(Locale.US)),
                                            purchase
                                    );
                                }
                            }

                            EventLogger.logBillingVerify(purchase, response, getSource(),
                                    String.valueOf(price), currency, getRoot(), getTargetJid(),
                                    params.getString("story_id"), params.getString("step"), getSourceType());

                            // Runs for every reply, so loading is cleared after the first reply
                            // even if others are still pending.
                            dismissLoading();
                        }
                    });
            if (disposable != null) {
                disposables.add(disposable);
            }
        }

        // Covers a batch where no purchase matched the IabSku cache, so no callback will clear
        // loading.
        if (purchasesToCheck[0] == 0) {
            dismissLoading();
        }
    }

    @Override
    public void handleSkuDetails(Map<Integer, Map<String, SkuItem>> skusByPlacement) {
        Map<Integer, List<SkuItem>> skusPurchased = new HashMap<>();

        for (Integer placement : skusByPlacement.keySet()) {
            List<SkuItem> sortedSkus = new ArrayList<>();
            Map<String, SkuItem> skuItemMap = skusByPlacement.get(placement);
            if (skuItemMap != null) {
                for (SkuItem item : skuItemMap.values()) {
                    item.applyDetails(billingClient.skuDetails.get(item.getProductId()));
                    // active or purchased, add to list
                    if (item.isActive() || purchases.get(item.getProductId()) != null) {
                        item.setPurchase(purchases.get(item.getProductId()));
                        sortedSkus.add(item);
                    }
                }
            }

            if (!sortedSkus.isEmpty()) {
                // Ascending priority, so lower priority values come first.
                Collections.sort(sortedSkus, new SkuPriorityComparator());
            }
            skusPurchased.put(placement, sortedSkus);
        }

        List<SkuItem> subscriptions = skusPurchased.get(Placement.SUBSCRIBE.value);
        if (subscriptions != null && !subscriptions.isEmpty()) {
            List<SkuItem> skus = new ArrayList<>(subscriptions);
            // Sorted by months ascending and scanned from the end, so the longest auto-renewing
            // plan wins; with 1, 3 and 12 month plans where 3 and 12 renew, the 12-month plan is
            // chosen.
            Collections.sort(skus, new SkuMonthsComparator());
            SkuItem oldSku = null;
            for (int i = skus.size() - 1; i >= 0; i--) {
                SkuItem item = skus.get(i);
                if (item.getPurchase() != null && item.getPurchase().isAutoRenewing()) {
                    oldSku = item;
                    break;
                }
            }

            // Set to null when no subscription renews; when the subscribe placement has no list or
            // an empty one, the previous value is kept.
            currentSubscription = oldSku;
        }

        // 分发sku
        if (resultListener != null) {
            resultListener.onSkuListLoaded(skusPurchased);
        }
    }

    /**
     * Tracks the price scaled by the SKU's discount: 4990000 micros at 0.5 gives 2495000, cast to
     * long, which truncates, before toMillions() converts it for the logger.
     */
    public void trackDiscountedPrice(SkuItem skuItem, String currency, Map<String, Object> params) {
        float discount = skuItem.getLogPurchasediscount();
        double trackPrice = skuItem.getPriceMicros() * discount;
        EventLogger.logFacebookPurchase(ChatUtils.toMillions((long) trackPrice), currency, params);
    }

    /**
     * Gets the result of a connect() attempt and reports it to the PaymentManager.
     */
    public BillingStateListener billingListener = new BillingStateListener() {

        @Override
        public void onSetupResult(BillingResult billingResult) {

            // 注册billing是否成功
            String source = getSource();
            String targetJid = getTargetJid();
            Map<String, Object> params = EventLogger.newParams();
            params.put("result", String.valueOf(billingResult.isSuccess()));
            params.put("response", String.valueOf(billingResult.code));
            params.put("source", source);
            params.put("target_jid", targetJid);
            EventLogger.sendEvent("event_billing_setup", params);

            if (billingResult.isSuccess()) {
                // loading item info.
                queryInventory();
                // Passes true as fromOperation for purchases found right after setup.
                queryPurchases(GooglePayChannel.this, true);
            }

            PaymentManager paymentManager = (PaymentManager) billingPresenter;
            paymentManager.pendingState = billingResult;
            // Once resultSubject has completed, the result is sent through dispatchSetupResult();
            // otherwise a status 2 state is emitted, carrying the selected SKU only on success.
            if (paymentManager.resultSubject.hasComplete()) {
                paymentManager.dispatchSetupResult();
            } else {
                PaymentManager.PurchaseState event = new PaymentManager.PurchaseState();
                event.status = 2;
                if (billingResult.isSuccess()) {
                    event.sku = paymentManager.selectedSku;
                }
                paymentManager.resultSubject.onNext(event);
            }
        }

        @Override
        public void onSetupDone() {

            // billing服务断开连接
            String source = getSource();
            Map<String, Object> params = EventLogger.newParams();
            params.put("source", source);
            EventLogger.sendEvent("event_billing_disconnected", params);
        }
    };

    /**
     * Installed as the client's consumeObserver, but it handles purchase flow results: it logs
     * them, then verifies or re-queries purchases.
     */
    public ConsumeObserver purchaseListener = new ConsumeObserver() {

        @Override
        public void onConsumeResult(BillingResult<Map<String, Purchase>> billingResult) {

            String price = "";
            String currency = "";
            String orderId = "";
            // Price and currency come from the SKU the PaymentManager has selected, not from the
            // purchase, and stay empty when none is selected.
            SkuItem selectedSku = ((PaymentManager) listener).selectedSku;
            if (selectedSku != null) {
                price = String.valueOf(ChatUtils.toMillions(selectedSku.getPriceMicros()));
                currency = selectedSku.getCurrency();
            }

            String source = getSource();
            String root = getRoot();
            String targetJid = getTargetJid();
            String sourceType = getSourceType();

            Map<String, Object> params = EventLogger.newParams();
            Purchase purchase = null;
            if (billingResult.data != null && billingResult.data.size() > 0) {
                // Only the first entry in the map's iteration order is logged; with several
                // purchases, which one that is is not fixed.
                for (Map.Entry<String, Purchase> purchaseEntry : billingResult.data.entrySet()) {
                    purchase = purchaseEntry.getValue();
                    break;
                }
            }
            if (purchase != null) {
                params.put("sku", purchase.getSku());
                orderId = purchase.getOrderId();
                params.put("orderId", orderId);
                params.put("token", purchase.getPurchaseToken());
                params.put("purchase_time", String.valueOf(purchase.getPurchaseTime()));
                params.put("auto_renewing", String.valueOf(purchase.isAutoRenewing()));
            }
            params.put("result", String.valueOf(billingResult.isSuccess()));

            String desc;
            switch (billingResult.code) {
                case 0:
                    desc = "Success";
                    break;
                case 1:
                    desc = "user_canceled";
                    break;
                case 3:
                    desc = "billing_unavailable";
                    break;
                case 4:
                    desc = "item_unavailable";
                    break;
                case 5:
                    desc = "developer_error";
                    break;
                case 6:
                    desc = "error";
                    break;
                case 7:
                    desc = "item_already_owned";
                    break;
                case 8:
                    desc = "item_not_owned";
                    break;
                case -1:
                    desc = "service_disconnected";
                    break;
                case -2:
                    desc = "feature_not_supported";
                    break;
                case 2:
                    desc = "service_unavailable";
                    break;
                default:
                    desc = "unknown response " + billingResult.code;
                    break;
            }
            params.put("desc", desc);
            params.put("source", source);
            params.put("price", price);
            params.put("currency", currency);
            params.put("root", root);
            params.put("target_jid", targetJid);
            params.put("source_type", sourceType);

            EventLogger.sendEvent("event_billing_purchase", params);

            // A success verifies only the returned purchases with isPurchase true. Code 7
            // re-queries all owned purchases so the owned item gets verified; other failures just
            // clear loading.
            if (billingResult.isSuccess()) {
                verifyPurchases(billingResult.data, false, true);
            } else {
                if (billingResult.code == 7) {
                    queryPurchases(GooglePayChannel.this, false);
                } else {
                    dismissLoading();
                }
            }
        }
    };

    /**
     * On a successful consume, removes every stored purchase whose token equals the returned
     * token, so later SKU lists no longer show it as owned.
     */
    public RestoreListener queryListener = new RestoreListener() {

        @Override
        public void onRestore(BillingResult<String> billingResult) {

            if (billingResult.isSuccess()) {
                String token = billingResult.data;
                // Removal goes through the iterator, since removing from the map while iterating
                // over it would throw.
                Iterator<Map.Entry<String, Purchase>> iterator = purchases.entrySet().iterator();
                while (iterator.hasNext()) {
                    Purchase purchase = iterator.next().getValue();
                    boolean same = TextUtils.equals(purchase.getPurchaseToken(), token);
                    if (same) {
                        iterator.remove();
                    }
                }
            }

            EventLogger.logBillingConsume(billingResult, getSource(), getTargetJid(), getSourceType());
        }
    };

    public BillingObserver stateListener = new BillingObserver() {
        /** Play's prices reach the store rows. */
        @Override
        public void onSkuDetailsLoaded() {
            handleSkuDetails(skuManager.skusByPlacement);
        }
    };

    /**
     * Installed as the client's purchaseObserver and overrides nothing.
     */
    public PurchaseObserver callbackListener = new PurchaseObserver() {
    };

    /**
     * Raw Comparator that casts both arguments to SkuItem; the difference sorts by ascending
     * priority.
     */
    public static class SkuPriorityComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            SkuItem sku1 = (SkuItem) o1;
            SkuItem sku2 = (SkuItem) o2;

            return sku1.getPriority() - sku2.getPriority();
        }
    }

    /**
     * Sorts by ascending months; handleSkuDetails() reads it from the end to prefer longer plans.
     */
    public static class SkuMonthsComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            SkuItem sku1 = (SkuItem) o1;
            SkuItem sku2 = (SkuItem) o2;

            return sku1.getMonths() - sku2.getMonths();
        }
    }
}
