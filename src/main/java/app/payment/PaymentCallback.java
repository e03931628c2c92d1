package app.payment;

/**
 * Implemented by the host activity. PaymentWebFragment picks it up in onAttach.
 */
public interface PaymentCallback {
    void onPaymentFinished();

    void onPaymentResult();
}
