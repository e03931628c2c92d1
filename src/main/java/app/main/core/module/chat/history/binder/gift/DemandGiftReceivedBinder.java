/*
 * Fills the row for a gift the peer asks this user for: the peer's avatar, the gift's picture and
 * name from the shared showGift, the request words and an action label. Taps are then wired
 * through listenToRow.
 */
package app.main.core.module.chat.history.binder.gift;

import android.text.TextUtils;

import com.parau.videochat.R;

import app.binding.ChatItemReceiverDemandGiftBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import binder.BaseViewHolder;

/**
 * A gift the other side asks this user for: the gift, the request, and "Send a gift" until it is
 * answered; a tap sends it.
 */
public class DemandGiftReceivedBinder extends BaseChatItem<DemandGiftMessage, ChatItemReceiverDemandGiftBinding> {

    public DemandGiftReceivedBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ChatItemReceiverDemandGiftBinding> holder, DemandGiftMessage message) {
        super.bind(holder, message);
        ChatItemReceiverDemandGiftBinding binding = holder.binding;
        showPeerAvatar(binding.avatarImage);
        GiftSentBinder.showGift(binding.giftImage, binding.contentText, message.giftId, message.title);
        // This overwrites the name that showGift just put into contentText, so the gift name never
        // stays on screen here; an empty or null text falls back to the standard demand
        // description.
        binding.contentText.setText(TextUtils.isEmpty(message.text)
                ? binding.getRoot().getContext().getString(R.string.gift_demand_desc) : message.text);
        // replied picks the label: true shows the sent string and false shows the send-a-gift
        // prompt. Both branches set the text, so a reused row cannot keep the previous message's
        // label.
        binding.actionText.setText(message.replied ? R.string.demand_gift_sent : R.string.guide_send_gift);
        listenToRow(binding.messageLayout, message, holder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_demand_gift;
    }
}
