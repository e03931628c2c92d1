package app.payment.event;

import app.session.SessionManager;

/**
 * Where the server's system messages about payments arrive (a third-party payment settled, a
 * purchase restored): the account is asked for again, so the balance and VIP state the server now
 * holds reach the screens through their account listeners. Results of the app's own payment pages
 * go out on BillingBroadcastHelper.
 */
public final class PaymentEventBus {

    private static final PaymentEventBus INSTANCE = new PaymentEventBus();

    public static PaymentEventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        if (event != null) {
            SessionManager.getInstance().fetchMainInfo(null);
        }
    }
}
