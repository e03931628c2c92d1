package app.main.core.module.chat.history.binder.gift;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.binding.ChatItemSendGiftBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.chat.util.ChatUtils;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.notify.ImageLoader;
import binder.BaseViewHolder;

/**
 * A gift this user sent: the gift's picture and name and the sending state; a tap plays it.
 */
public class GiftSentBinder extends BaseChatItem<GiftMessage, ChatItemSendGiftBinding> {

    public GiftSentBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ChatItemSendGiftBinding> holder, GiftMessage message) {
        super.bind(holder, message);
        ChatItemSendGiftBinding binding = holder.binding;
        showSelfAvatar(binding.avatarImage);
        showGift(binding.giftImage, binding.contentText, message.propId, message.giftTitle);
        binding.stateView.updateMessageState(message, listener);
        listenToRow(binding.messageLayout, message, holder.itemView);
    }

    /** The gift's picture and name from the prop list; the message's own title if the prop is unknown. */
    public static void showGift(ImageView image, TextView name, String propId, String title) {
        VCProto.VPBProp prop = ChatUtils.findPropById(propId);
        ImageLoader.load(image, prop == null ? null : prop.iconUrl);
        name.setText(prop == null ? title : prop.title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_gift;
    }
}
