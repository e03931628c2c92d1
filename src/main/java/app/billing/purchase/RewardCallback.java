package app.billing.purchase;

import com.lorvavan.chat.protocol.nano.VCProto;

import app.session.SessionManager;
import io.reactivex.functions.Consumer;

/** The home page's reward answer: a granted reward's account is kept, and the launcher shows it. */
public final class RewardCallback implements Consumer<VCProto.RewardResponse> {

    public final PurchaseLauncher launcher;

    public RewardCallback(PurchaseLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void accept(VCProto.RewardResponse response) {
        launcher.pendingRequest = null;
        if (response != null && response.status == 1 && response.accountInfo != null) {
            SessionManager.getInstance().saveAccountInfo(response.accountInfo);
        }
        launcher.onReward(response);
    }
}
