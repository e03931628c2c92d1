/*
 * Abstract holder for a blocked-user row: the avatar, name and unblock views, plus a user that
 * subclasses bind through setUser.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import co.chatsdk.core.dao.User;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/** The views and variables of layout/item_blocked_user that the code reads. */
public abstract class BlockedUserItemView extends LayoutBinding {
    public final RoundedImageView avatarImage;
    public final TextView nameText;
    public final TextView unblockButton;
    /**
     * Read back by getUser. It is null until something assigns it, because the constructor leaves
     * it unset.
     */
    protected User mUser;

    protected BlockedUserItemView(Object bindingComponent, View root, RoundedImageView avatarImage, TextView nameText,
            TextView unblockButton) {
        super(bindingComponent, root);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.unblockButton = unblockButton;
    }

    public abstract void setUser(User user);

    public User getUser() {
        return mUser;
    }
}
