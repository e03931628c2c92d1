/*
 * Binds a manager card message into its chat row: the peer's avatar, a title line and the text,
 * after which the row is handed to listenToRow for its touch handling. getLayoutId names the
 * layout the binding is built from.
 */
package app.main.core.module.chat.history.binder.card;

import android.text.TextUtils;
import android.view.View;

import com.parau.videochat.R;

import app.binding.ChatItemReceiverManagerBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.CardMessage;
import binder.BaseViewHolder;

/**
 * A message of the user's manager: its title over its text.
 */
public class CardBinder extends BaseChatItem<CardMessage, ChatItemReceiverManagerBinding> {

    public CardBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ChatItemReceiverManagerBinding> holder, CardMessage message) {
        // The base bind runs first, so its work always comes before this class fills its own
        // views.
        super.bind(holder, message);
        ChatItemReceiverManagerBinding binding = holder.binding;
        showPeerAvatar(binding.avatarImage);
        binding.titleText.setText(message.title);
        // An empty or null title hides the title line with GONE so it takes no space, and the card
        // shows only its text. The title is still set first, so the view never keeps an older
        // row's title.
        binding.titleText.setVisibility(TextUtils.isEmpty(message.title) ? View.GONE : View.VISIBLE);
        binding.contentText.setText(message.text);
        listenToRow(binding.messageLayout, message, holder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_manager;
    }
}
