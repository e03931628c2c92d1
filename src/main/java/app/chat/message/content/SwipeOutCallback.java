package app.chat.message.content;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * Takes the anchor's own prices into the user chat screen once the backend gives its account:
 * the footer charges and shows them from then on. A failure keeps the default prices.
 */
public class SwipeOutCallback implements ApiCallback<VCProto.AnchorAccount> {

    public final MessageContentFragment fragment;

    public SwipeOutCallback(MessageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(VCProto.AnchorAccount account) {
        VCProto.UnitPrice unitPrice = fragment.unitPrice;
        unitPrice.msgChatPrice = account.msgChatPrice;
        unitPrice.videoChatPrice = account.videoChatPrice;
        unitPrice.vipChatPrice = account.vipChatPrice;
        if (fragment.binding != null && fragment.inputController != null) {
            fragment.binding.chatInputView.setAnchorInfo(unitPrice);
            fragment.binding.stickerPanel.setEmojisPrice(unitPrice.msgChatPrice);
        }
    }

    @Override
    public void onFail(String reason) {
    }
}
