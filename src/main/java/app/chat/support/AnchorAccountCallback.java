package app.chat.support;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * Hands an account-service answer for one anchor on as that anchor's account (prices, charms,
 * invites); an answer without it is a failure.
 */
public class AnchorAccountCallback implements ApiCallback<VCProto.AccountServiceResponse> {

    public final ApiCallback<VCProto.AnchorAccount> callback;

    public AnchorAccountCallback(ApiCallback<VCProto.AnchorAccount> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(VCProto.AccountServiceResponse response) {
        VCProto.AccountInfo[] accounts = response == null ? null : response.accountInfo;
        if (accounts != null && accounts.length > 0 && accounts[0] != null && accounts[0].anchorAccount != null) {
            callback.onSuccess(accounts[0].anchorAccount);
        } else {
            callback.onFail("no anchor account");
        }
    }

    @Override
    public void onFail(String reason) {
        callback.onFail(reason);
    }
}
