package app.purchase.sku;

import com.lorvavan.chat.module.billing.model.SkuItem;

import java.util.Map;

/**
 * Gets the skus of each placement once they are built. SkuCache casts any non-null listener to
 * GooglePayChannel, so other implementations throw ClassCastException.
 */
public interface SkuCacheListener {

    void handleSkuDetails(Map<Integer, Map<String, SkuItem>> skusByPlacement);
}
