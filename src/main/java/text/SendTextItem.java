/*
 * Binds a sent text row. After the base bind, it binds the signed-in user's avatar URL and hands
 * the message and listener to the state view. It wires the avatar tap to the user's own page and
 * the long press to the listener. It then picks a sensitivity notice for the message.
 */
package text;

import android.view.View;

import com.lorvavan.chat.App;
import com.parau.videochat.R;

import co.chatsdk.core.session.NM;

import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.databinding2.SendTextBinding;
import binder.BaseViewHolder;

public class SendTextItem extends BaseChatItem<ChatTranslation, SendTextBinding> {

    public SendTextItem(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<SendTextBinding> holder, ChatTranslation message) {
        super.bind(holder, message);
        // Passes the avatar URL to the binding's sendTime variable.
        holder.binding.setSendTime(NM.currentUser().getAvatarURL());
        holder.binding.stateView.updateMessageState(message, listener);
        holder.binding.userIcon.setOnClickListener(new TextAvatarClickListener(this));
        holder.binding.messageLayout.setOnLongClickListener(new SendTextLongClickListener(this, message));
        // With no sensitivity info, the notice is hidden. Porn sensitivity is checked before
        // offline, so a message flagged as both shows the porn notice. Any other flag also hides
        // the notice.
        if (message.sensitiveInfo == null) {
            holder.binding.translationText.setVisibility(View.GONE);
        } else if (message.sensitiveInfo.isPornSensitive()) {
            holder.binding.translationText.setText(App.instance.getResources().getString(R.string.porn_sen_sender_tip));
            holder.binding.translationText.setVisibility(View.VISIBLE);
        } else if (message.sensitiveInfo.isOffline()) {
            holder.binding.translationText.setText(App.instance.getResources().getString(R.string.offline_sen_tip));
            holder.binding.translationText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.translationText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getVariableId() {
        return 40;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_text;
    }

}
