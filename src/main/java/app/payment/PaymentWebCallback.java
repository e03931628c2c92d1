package app.payment;

/**
 * Implemented by the host activity. PaymentWebFragment picks it up in onAttach.
 */
public interface PaymentWebCallback {
    void onPaymentFinished();

    void onPaymentResult();
}
