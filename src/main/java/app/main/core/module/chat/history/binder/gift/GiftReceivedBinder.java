/*
 * Fills the row for a gift from the peer with the peer's avatar, the gift's image and name, and
 * tap handling; unlike the sent row, it shows no sending state.
 */
package app.main.core.module.chat.history.binder.gift;

import com.parau.videochat.R;

import app.binding.ChatItemReceiverGiftBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import binder.BaseViewHolder;

/**
 * A gift the other side sent: the gift's picture and name; a tap plays it.
 */
public class GiftReceivedBinder extends BaseChatItem<GiftMessage, ChatItemReceiverGiftBinding> {

    public GiftReceivedBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ChatItemReceiverGiftBinding> holder, GiftMessage message) {
        super.bind(holder, message);
        ChatItemReceiverGiftBinding binding = holder.binding;
        showPeerAvatar(binding.avatarImage);
        // propId looks the gift up in the prop list. If the prop is unknown, the image is loaded
        // with a null url and the name falls back to giftTitle.
        GiftSentBinder.showGift(binding.giftImage, binding.contentText, message.propId, message.giftTitle);
        listenToRow(binding.messageLayout, message, holder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_gift;
    }
}
