package app.payment;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.List;
import java.util.Map;

import app.billing.result.SkuType;

/**
 * The store screen's side of a payment: the skus on offer by placement value, and the server's
 * verdict on a purchase.
 */
public interface PaymentCallback {
    void onSkuListLoaded(Map<Integer, List<SkuItem>> skusByPlacement);

    void onVerifyResult(VCProto.IABVerifyResponse response, boolean fromOperation, SkuType type, Purchase purchase);

    /** The screen asks to load the store again (after a failed load); a store without a retry ignores it. */
    default void onRetry() {
    }
}
