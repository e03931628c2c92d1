package com.lorvavan.chat.module.live.fragment;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * The anchor's account answered the call page's price request: the call takes the anchor's video
 * price. A failed request falls back as the wait timeout does. Either way a start that waited for
 * the price goes on, and the timeout is dropped.
 */
public final class AnchorInfoCallback implements ApiCallback<VCProto.AnchorAccount> {

    public final VideoChatFragment fragment;

    public AnchorInfoCallback(VideoChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(VCProto.AnchorAccount anchorAccount) {
        fragment.price = anchorAccount.videoChatPrice;
        onFail(null);
    }

    @Override
    public void onFail(String reason) {
        fragment.binding.getRoot().removeCallbacks(fragment.waitTimeoutRunnable);
        fragment.waitTimeoutRunnable.run();
    }
}
