/*
 * Applies an anchor account reply to its VideoChatFragment. Success copies the VIP and video chat
 * prices into the fragment and its presenter, while failure sets the price to 30 only if it is
 * still -1. Both paths then cancel countDownRunnable and, if priceVisible is set, call
 * onPublishStart(false).
 */
package app.call.ring;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

public class AnchorAccountCallback implements ApiCallback {

    public final VideoChatFragment owner;

    public AnchorAccountCallback(VideoChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(String msg) {
        if (owner.price == -1)
            owner.price = 30;
        if (owner.callPageBinding != null)
            owner.callPageBinding.e.removeCallbacks(owner.countDownRunnable);
        if (owner.priceVisible) {
            owner.onPublishStart(false);
        }
    }

    @Override
    public void onSuccess(Object data) {
        VCProto.AnchorAccount anchorAccount = (VCProto.AnchorAccount) data;
        String info = "request anchor account success " + anchorAccount;
        owner.defaultPrice = anchorAccount.vipChatPrice;
        owner.price = anchorAccount.videoChatPrice;
        owner.presenter.vipChatPrice = owner.defaultPrice;
        // A price of -1 leaves the presenter's videoChatPrice as it was, even though the
        // fragment's own price still takes the -1.
        if (owner.price != -1) {
            owner.presenter.videoChatPrice = owner.price;
        }
        if (owner.callPageBinding != null)
            owner.callPageBinding.e.removeCallbacks(owner.countDownRunnable);
        if (owner.priceVisible) {
            owner.onPublishStart(false);
        }
    }
}
