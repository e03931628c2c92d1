/*
 * Fills a received relation row after the base class's binding: the peer's avatar, the text chosen
 * by translation state, the title line and the status view, then the row's handlers on the bubble.
 */
package app.main.core.module.chat.history.binder.link;

import android.text.TextUtils;
import android.view.View;

import com.parau.videochat.R;

import app.binding.ChatItemReceiverMatchTextBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.LinkMessage;
import app.main.core.module.chat.history.binder.message.model.TranslationState;
import binder.BaseViewHolder;

/**
 * A relation message (a match notice with its text): the text, translated once its translation
 * arrived, its title below and the translation's state.
 */
public class LinkBinder extends BaseChatItem<LinkMessage, ChatItemReceiverMatchTextBinding> {

    public LinkBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ChatItemReceiverMatchTextBinding> holder, LinkMessage message) {
        super.bind(holder, message);
        ChatItemReceiverMatchTextBinding binding = holder.binding;
        showPeerAvatar(binding.iconView);
        // Only TranslateSuccess shows translatedText; Translating, TranslateFailed, NoTranslate or
        // a null state all show the original text.
        binding.contentText.setText(message.translationState == TranslationState.TranslateSuccess
                ? message.translatedText : message.text);
        binding.extraTextView.setText(message.title);
        // TextUtils.isEmpty is true for both null and an empty title, so a row without a title
        // hides the line instead of leaving an empty gap.
        binding.extraTextView.setVisibility(TextUtils.isEmpty(message.title) ? View.GONE : View.VISIBLE);
        binding.messageStatusView.updateMessageState(message.translationState);
        listenToRow(binding.messageLayout, message, holder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_match_text;
    }
}
