package app.purchase.sku;

/**
 * Has no methods. SkuCache casts any non-null listener to GooglePayChannel, so other
 * implementations throw ClassCastException.
 */
public interface SkuCacheListener {

}
