/*
 * Fills the row for a gift this user asked for: the user's own avatar, the gift's picture and name
 * via GiftSentBinder.showGift, the request text, and tap handling through listenToRow.
 */
package app.main.core.module.chat.history.binder.gift;

import android.text.TextUtils;

import com.parau.videochat.R;

import app.binding.ChatItemSendDemandGiftBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import binder.BaseViewHolder;

/**
 * A gift this user (an anchor) asked for: the gift and the words of the request.
 */
public class DemandGiftSentBinder extends BaseChatItem<DemandGiftMessage, ChatItemSendDemandGiftBinding> {

    public DemandGiftSentBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ChatItemSendDemandGiftBinding> holder, DemandGiftMessage message) {
        super.bind(holder, message);
        ChatItemSendDemandGiftBinding binding = holder.binding;
        showSelfAvatar(binding.avatarImage);
        GiftSentBinder.showGift(binding.giftImage, binding.contentText, message.giftId, message.title);
        // Unlike the received side, an empty text keeps the gift name that showGift wrote into
        // contentText, and only a non-empty text replaces it. For example, text "" with a known
        // prop leaves the prop's title showing.
        if (!TextUtils.isEmpty(message.text)) {
            binding.contentText.setText(message.text);
        }
        listenToRow(binding.messageLayout, message, holder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_demand_gift;
    }
}
