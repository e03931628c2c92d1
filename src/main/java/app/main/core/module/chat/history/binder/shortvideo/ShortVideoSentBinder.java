package app.main.core.module.chat.history.binder.shortvideo;

import android.text.TextUtils;

import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.parau.videochat.R;

import app.binding.ChatItemSendVideoBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.ShortVideoMessage;
import binder.BaseViewHolder;

/**
 * A short video this user sent: its picture and its sending state; a tap plays it.
 */
public class ShortVideoSentBinder extends BaseChatItem<ShortVideoMessage, ChatItemSendVideoBinding> {

    public ShortVideoSentBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ChatItemSendVideoBinding> holder, ShortVideoMessage message) {
        super.bind(holder, message);
        ChatItemSendVideoBinding binding = holder.binding;
        showSelfAvatar(binding.avatarImage);
        ImageBindingAdapter.sendPicture(binding.videoThumb, thumbnail(message));
        binding.stateView.updateMessageState(message, listener);
        listenToRow(binding.videoLayout, message, holder.itemView);
    }

    /** The video's picture: its local file while it is there, else its address. */
    public static String thumbnail(ShortVideoMessage message) {
        return TextUtils.isEmpty(message.thumbnailPath) ? message.thumbnailUrl : message.thumbnailPath;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_video;
    }
}
