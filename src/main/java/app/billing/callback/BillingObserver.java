package app.billing.callback;

/**
 * Told when Play has listed the product details of the queried skus.
 */
public interface BillingObserver {

    void onSkuDetailsLoaded();
}
