/*
 * Binds a received sticker row. After the base bind, a tap on the avatar opens the chat partner's
 * page and a long press on the bubble goes to the listener's onClick. The avatar image is drawn
 * from the open thread, not from the sticker message.
 */
package sticker;

import com.parau.videochat.R;

import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.binding.ReceiverStickerBinding;
import binder.BaseViewHolder;

public class ReceiverStickerItem extends BaseChatItem<StickerMessage, ReceiverStickerBinding> {

    public ReceiverStickerItem(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ReceiverStickerBinding> holder, StickerMessage message) {
        super.bind(holder, message);
        holder.binding.avatarImage.setOnClickListener(new StickerProfileClickListener(this));
        holder.binding.messageLayout.setOnLongClickListener(new StickerReceiverLongClickListener(this, message));

        // Runs after the handlers are set. When there is no current thread or profile, the image
        // stays as it was.
        showCurrentUserAvatar(holder.binding.avatarImage);
    }

    @Override
    public int getVariableId() {
        return 40;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_sticker;
    }

}
