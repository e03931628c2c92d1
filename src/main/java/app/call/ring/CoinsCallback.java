package app.call.ring;

import com.lorvavan.chat.protocol.nano.VCProto;

import app.session.SessionManager;
import com.lorvavan.chat.utility.ResultCallback;

/**
 * When its result arrives, sets the recharge view's needed coins to the prop's gems price minus
 * the current balance; for example 100 minus 30 gives 70.
 */
public class CoinsCallback implements ResultCallback<Boolean> {
    public final VideoChatFragment fragment;
    public final VCProto.VPBProp prop;

    public CoinsCallback(VideoChatFragment fragment, VCProto.VPBProp prop) {
        this.fragment = fragment;
        this.prop = prop;
    }

    @Override
    public void onResult(Boolean result) {
        fragment.videoBinding.rechargeView.setNeedCoins(prop.gemsPrice - SessionManager.getInstance().getCoins());
    }

}
