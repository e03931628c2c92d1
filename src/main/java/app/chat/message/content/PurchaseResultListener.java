/*
 * Recharge callback for the unlock dialog: a successful recharge sends the unlock request, while a
 * failure or a close leaves the dialog as it was.
 */
package app.chat.message.content;

import com.lorvavan.chat.module.billing.ui.coin.RechargeCallback;

public class PurchaseResultListener implements RechargeCallback {
    public final UnlockMessageDialog host;

    public PurchaseResultListener(UnlockMessageDialog host) {
        this.host = host;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            UnlockMessageDialog.unlockAfterPurchase(host);
        }
    }

    @Override
    public void onClose() {
    }
}
