/*
 * Copies the VIP, message and video chat prices from a fetched anchor account into the fragment's
 * shared unitPrice object in place; a failure keeps the earlier prices.
 */
package app.chat.message.content;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

public class AnchorPriceCallback implements ApiCallback<VCProto.AnchorAccount> {
    public final MessageContentFragment fragment;

    public AnchorPriceCallback(MessageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(VCProto.AnchorAccount account) {
        // unitPrice must already exist when the callback fires, because its fields are written
        // directly.
        VCProto.UnitPrice unitPrice = fragment.unitPrice;
        unitPrice.vipChatPrice = account.vipChatPrice;
        unitPrice.msgChatPrice = account.msgChatPrice;
        unitPrice.videoChatPrice = account.videoChatPrice;
    }

    @Override
    public void onFail(String reason) {
    }
}
