/*
 * Holds the sent-picture views for the chat; a subclass finds them and must implement
 * setAvatarUrl, with avatarUrl as the field it can keep the value in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;

/** A sent picture: the user's avatar, the picture and its sending state. */
public abstract class ViewSendPictureBinding extends LayoutBinding {
    public final ImageView ivAvatar;
    public final ImageView ivPicture;
    public final SendStateView stateView;
    /**
     * Starts null; nothing in this class assigns it.
     */
    protected String avatarUrl;

    protected ViewSendPictureBinding(Object bindingComponent, View root, ImageView ivAvatar,
            ImageView ivPicture, SendStateView stateView) {
        super(bindingComponent, root);
        this.ivAvatar = ivAvatar;
        this.ivPicture = ivPicture;
        this.stateView = stateView;
    }

    public abstract void setAvatarUrl(String avatarUrl);
}
