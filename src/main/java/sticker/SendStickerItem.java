/*
 * Binds a sent sticker row. After the base bind, it puts the signed-in user's avatar URL into the
 * layout and hands the message and listener to the state view. A tap on the avatar opens the
 * user's own page, and a long press on the bubble goes to the listener's onClick.
 */
package sticker;

import com.parau.videochat.R;

import co.chatsdk.core.session.NM;

import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.binding.SendStickerBinding;
import binder.BaseViewHolder;

public class SendStickerItem extends BaseChatItem<StickerMessage, SendStickerBinding> {

    public SendStickerItem(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<SendStickerBinding> holder, StickerMessage message) {
        super.bind(holder, message);
        holder.binding.setAvatarUrl(NM.currentUser().getAvatarURL());
        holder.binding.stateView.updateMessageState(message, listener);
        holder.binding.avatarImage.setOnClickListener(new StickerAvatarClickListener(this));
        holder.binding.messageLayout.setOnLongClickListener(new SendStickerLongClickListener(this, message));
    }

    @Override
    public int getVariableId() {
        return 40;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_sticker;
    }

}
