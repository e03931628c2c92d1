package app.chat.message.content;

import app.video.chat.module.payment.ui.coin.RechargeResultListener;

public class PurchaseResultListener implements RechargeResultListener {
    public final UnlockMessageDialog host;

    public PurchaseResultListener(UnlockMessageDialog host) {
        this.host = host;
    }

    @Override
    public void onPurchaseResult(boolean success) {
        // Only a successful purchase retries the unlock. Failure and cancel do nothing.
        if (success) {
            UnlockMessageDialog.unlockAfterPurchase(host);
        }
    }

    @Override
    public void onCancel() {
    }
}
