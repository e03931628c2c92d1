/*
 * Handles a purchase response. With status 1, it stores the returned account info, refreshes the
 * gift panel and shows a success toast. A null response or any other status shows the same
 * unlock-failed toast as PurchaseErrorConsumer.
 */
package app.call.ring;

import android.widget.Toast;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.session.SessionManager;
import app.notify.ImageLoader;

import io.reactivex.functions.Consumer;

public class PurchaseSuccessConsumer implements Consumer<VCProto.VPBDealResponse> {
    public final VideoChatFragment.PurchaseListener host;

    public PurchaseSuccessConsumer(VideoChatFragment.PurchaseListener host) {
        this.host = host;
    }

    @Override
    public void accept(VCProto.VPBDealResponse result) throws Exception {
        if (result != null && result.status == 1) {
            // The new account is stored before the gift panel is redrawn.
            SessionManager.getInstance().saveAccountInfo(result.accountInfo);
            host.outer.videoBinding.giftPanel.updateView();

            ImageLoader.makeToast(host.outer.getActivity(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
        } else {
            ImageLoader.makeToast(host.outer.getActivity(), R.string.unlock_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
