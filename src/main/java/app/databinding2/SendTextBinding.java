package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.core.module.chat.history.binder.message.model.ChatTranslation;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/**
 * A sent text (layout/chat_item_send_text): the user's avatar, the text in its bubble, its sending
 * state, the auto-reply tip and a notice line. ChatBubbleSendBinding binds it from message and
 * sendTime (the avatar's url).
 */
public abstract class SendTextBinding extends ViewDataBinding {
    public final LinearLayout messageLayout;
    public final TextView tipView;
    public final SendStateView stateView;
    public final TextView messageView;
    public final TextView translationText;
    public final RoundedImageView userIcon;
    public String sendTime;
    public ChatTranslation message;

    public SendTextBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout messageLayout,
            TextView tipView, SendStateView stateView, TextView messageView, TextView translationText,
            RoundedImageView userIcon) {
        super(bindingComponent, root, localFieldCount);
        this.messageLayout = messageLayout;
        this.tipView = tipView;
        this.stateView = stateView;
        this.messageView = messageView;
        this.translationText = translationText;
        this.userIcon = userIcon;
    }

    public abstract void setSendTime(String sendTime);
}
