/*
 * Receives an account-service response and writes the coin count of its first account entry into
 * the fragment's income field. Any other status, a null entry array or an empty one leaves the
 * field unchanged.
 */
package app.chat.anchor.reward;

import com.lorvavan.chat.protocol.nano.VCProto;

import app.session.SessionManager;

public class CoinsUpdateConsumer implements io.reactivex.functions.Consumer<VCProto.AccountServiceResponse> {
    public final AnchorMessageFragment fragment;
    public CoinsUpdateConsumer(AnchorMessageFragment fragment) { this.fragment = fragment; }
    @Override
    public void accept(VCProto.AccountServiceResponse response) throws Exception {
        if (response.status == 1 && response.accountInfo != null && response.accountInfo.length > 0) {
            VCProto.AccountInfo accountInfo = response.accountInfo[0];
            fragment.binding.incomeCoins.setText(String.valueOf(SessionManager.getCoins(accountInfo)));
        }
    }
}
