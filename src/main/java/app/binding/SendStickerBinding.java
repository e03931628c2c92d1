/*
 * Holds a sent-sticker row: the sender's avatar image, the frame that holds the sticker, and a
 * SendStateView for its state. It also keeps two variables, an avatar URL and a message, which the
 * subclass's abstract setters must store and apply.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;

/** A sent sticker: the user's avatar, the sticker and its sending state. */
public abstract class SendStickerBinding extends LayoutBinding {
    public final ImageView avatarImage;
    public final FrameLayout messageLayout;
    public final SendStateView stateView;
    /**
     * Both fields are protected so that subclass setters can write them. message is typed as
     * Object, so a setter accepts any message type without a cast.
     */
    protected String avatarUrl;
    protected Object message;

    protected SendStickerBinding(Object bindingComponent, View root, ImageView avatarImage,
            FrameLayout messageLayout, SendStateView stateView) {
        super(bindingComponent, root);
        this.avatarImage = avatarImage;
        this.messageLayout = messageLayout;
        this.stateView = stateView;
    }

    public abstract void setAvatarUrl(String avatarUrl);

    public abstract void setMessage(Object message);
}
