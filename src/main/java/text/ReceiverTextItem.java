/*
 * Binds a received text row that may carry a translation. After the base bind, it wires three
 * handlers and draws the partner avatar from the open thread. It then fills the texts: the
 * subtitle at the bottom, the translated or original text on top, and an optional auto story tip
 * in the middle. Each text view it changes is set in both branches, so no value from an earlier
 * bind is left behind.
 */
package text;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.parau.videochat.R;

import app.chat.action.MessageActionListener;
import app.video.chat.module.message.data.extra.story.StoryExtra;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.TranslationState;
import app.databinding2.ContentTranslationBinding;
import app.session.SessionManager;
import binder.BaseViewHolder;

public class ReceiverTextItem extends BaseChatItem<ChatTranslation, ContentTranslationBinding> {

    public ReceiverTextItem(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ContentTranslationBinding> holder, ChatTranslation message) {
        super.bind(holder, message);
        holder.binding.avatarImage.setOnClickListener(new TextProfileClickListener(this));
        // The tap and the long press share leftLayout. The long-press handler consumes the press
        // only when a listener exists.
        holder.binding.leftLayout.setOnLongClickListener(new ReceiverTextLongClickListener(this, message));
        holder.binding.leftLayout.setOnClickListener(new TextUserDetailClickListener(this, message));

        showCurrentUserAvatar(holder.binding.avatarImage);

        holder.binding.bottomText.setText(message.subtitle);
        holder.binding.stateView.updateMessageState(message.translationState);
        // Hidden when the subtitle is null or empty, so an empty line takes no space.
        holder.binding.bottomText.setVisibility(!TextUtils.isEmpty(message.subtitle) ? View.VISIBLE : View.GONE);

        // The same action value makes TextUserDetailClickListener open the page for message.jid,
        // so the accent color marks a tappable text.
        if (TextUtils.equals(message.action, "a1")) {
            holder.binding.topText.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.colorAccent));
        } else {
            holder.binding.topText.setTextColor(Color.BLACK);
        }

        // Only a successful translation shows translatedText. Any other state shows the original
        // text.
        if (message.translationState == TranslationState.TranslateSuccess) {
            holder.binding.topText.setText(message.translatedText);
        } else {
            holder.binding.topText.setText(message.text);
        }

        // All three must hold: the session flag, extraType 1 and a StoryExtra payload. Otherwise
        // the middle text is hidden.
        if (SessionManager.hasStoryMsgTip() && message.extraType == 1L && message.extra instanceof StoryExtra) {
            showAutoStoryTip(holder.binding.middleText);
        } else {
            holder.binding.middleText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getVariableId() {
        return 40;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_text;
    }

}
