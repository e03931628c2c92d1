package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;

/** A sent text: the user's avatar, the text, its sending state and a tip line. */
public abstract class SendTextBinding extends LayoutBinding {
    public final ImageView avatarImage;
    public final LinearLayout messageLayout;
    public final TextView translationText;
    public final SendStateView stateView;
    protected String avatarUrl;
    protected Object message;

    protected SendTextBinding(Object bindingComponent, View root, ImageView avatarImage,
            LinearLayout messageLayout, TextView translationText, SendStateView stateView) {
        super(bindingComponent, root);
        this.avatarImage = avatarImage;
        this.messageLayout = messageLayout;
        this.translationText = translationText;
        this.stateView = stateView;
    }

    public abstract void setAvatarUrl(String avatarUrl);

    public abstract void setMessage(Object message);
}
