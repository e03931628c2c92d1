package billing;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.List;
import java.util.Map;

import app.billing.result.SkuType;

/**
 * A store surface driven by {@link BillingFlowController}: it hears the skus on offer, by
 * placement value, and the server's verdict on each purchase. Each surface takes the callbacks
 * under the names it knows; the rest stay empty.
 */
public interface RechargeView2 {

    default void onSkuListLoaded(Map<Integer, List<SkuItem>> skusByPlacement) {
    }

    default void onSkuItemsLoaded(Map<Integer, List<SkuItem>> skusByPlacement) {
    }

    /** Every verify answer, paid or not; shouldRetry is set while the store retries on its own. */
    default void onPurchaseVerified(VCProto.IABVerifyResponse response, boolean shouldRetry, SkuType type, Purchase purchase) {
    }

    default void onIabVerified(VCProto.IABVerifyResponse response, boolean shouldRetry, SkuType type, Purchase purchase) {
    }

    /** The user the store is opened for (the call's peer), when the request names none. */
    default String getTargetJid() {
        return null;
    }

    /** Only a purchase the server verified as paid. */
    default void setOnFinish(VCProto.IABVerifyResponse response, boolean shouldRetry, SkuType type, Purchase purchase) {
    }
}
