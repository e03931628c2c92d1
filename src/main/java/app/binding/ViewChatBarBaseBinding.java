/*
 * Keeps the chat button text, the follow like button and the scene root frame of the chat bar as
 * public final fields. A subclass sets them once through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.like.LikeButton;

/** The views of layout/view_chat_bar that the code reads. */
public abstract class ViewChatBarBaseBinding extends LayoutBinding {
    public final TextView chatButton;
    public final LikeButton followButton;
    public final FrameLayout sceneRoot;

    protected ViewChatBarBaseBinding(Object bindingComponent, View root, TextView chatButton, LikeButton followButton,
            FrameLayout sceneRoot) {
        super(bindingComponent, root);
        this.chatButton = chatButton;
        this.followButton = followButton;
        this.sceneRoot = sceneRoot;
    }
}
