/*
 * Bridges a PaymentManager to one RechargeView2. start must run before purchase, because purchase
 * does nothing while paymentManager is null. release drops the manager, so purchases are ignored
 * again until start runs once more. Loaded skus and verify answers are passed to the view under
 * both of its callback names, and only verified purchases reach setOnFinish.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.List;
import java.util.Map;

import app.billing.IabVerifier;
import app.billing.result.SkuType;
import app.payment.PaymentCallback;
import app.payment.PaymentManager;
import sku.SkuRequest;

/**
 * Runs the store for one surface (the recharge dialogs, the VIP page, the call page): it starts a
 * {@link PaymentManager} with the surface's request, hands the loaded skus and every verify
 * answer to the surface, and buys the sku the user picks.
 */
public class BillingFlowController implements PaymentCallback {

    /**
     * Fields come in alternative pairs; the constructor takes the first non-null of each pair.
     */
    public static class BillingFlowBuilder {
        public Context context;
        public Activity activity;
        public RechargeView2 view;
        public RechargeView2 rechargeView;
        public FragmentManager fragmentManager;
        public SkuRequest skuRequest;
        public SkuRequest request;
    }

    public final Context context;
    public final RechargeView2 view;
    public final FragmentManager fragmentManager;
    public final SkuRequest request;
    public PaymentManager paymentManager;

    public BillingFlowController(BillingFlowBuilder builder) {
        // For example, a builder with context null and activity set gives the activity as the
        // context.
        context = builder.context != null ? builder.context : builder.activity;
        view = builder.view != null ? builder.view : builder.rechargeView;
        fragmentManager = builder.fragmentManager;
        request = builder.skuRequest != null ? builder.skuRequest : builder.request;
    }

    /** Connects the store and loads the skus; they arrive through the view's callbacks. */
    public void start() {
        // The view's jid is filled in only when the request names none, and it is also written
        // into the request's bundle so the payment extras carry it.
        if (request != null && request.targetJid == null && view != null && view.getTargetJid() != null) {
            request.targetJid = view.getTargetJid();
            request.bundle.putString("targetJid", request.targetJid);
        }
        PaymentManager.PaymentBuilder builder = PaymentManager.createBuilder();
        builder.context = context;
        builder.callback = this;
        builder.fragmentManager = fragmentManager;
        builder.extras = request;
        paymentManager = builder.build();
        // Skus load asynchronously and come back through onSkuListLoaded.
        paymentManager.resumeChannels();
    }

    public void purchase(SkuItem skuItem) {
        if (paymentManager != null) {
            paymentManager.startPurchase(skuItem);
        }
    }

    public void release() {
        if (paymentManager != null) {
            paymentManager.release();
            // Nulling the field makes a second release, or a purchase after release, a no-op.
            paymentManager = null;
        }
    }

    @Override
    public void onSkuListLoaded(Map<Integer, List<SkuItem>> skusByPlacement) {
        // Both callback names are called, so a view that overrides either one receives the skus.
        if (view != null) {
            view.onSkuListLoaded(skusByPlacement);
            view.onSkuItemsLoaded(skusByPlacement);
        }
    }

    @Override
    public void onVerifyResult(VCProto.IABVerifyResponse response, boolean fromOperation, SkuType type, Purchase purchase) {
        // Without a view, verify answers are dropped.
        if (view == null) {
            return;
        }
        view.onPurchaseVerified(response, fromOperation, type, purchase);
        view.onIabVerified(response, fromOperation, type, purchase);
        // Only answers that IabVerifier accepts as verified reach setOnFinish; the other answers
        // stop after the two notifications above.
        if (IabVerifier.isVerified(response)) {
            view.setOnFinish(response, fromOperation, type, purchase);
        }
    }
}
