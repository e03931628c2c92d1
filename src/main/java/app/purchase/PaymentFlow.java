package app.purchase;

/** A payment's steps before the store is asked (the form a channel needs filled first). */
public final class PaymentFlow {

    private PaymentFlow() {
    }

    /** Told whether the step before paying went through. */
    public interface PaymentResultListener {
        void onSucceeded();

        void onFailed();
    }
}
