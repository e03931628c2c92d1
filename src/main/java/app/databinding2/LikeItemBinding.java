/*
 * Binding base for one row of a like list. It keeps the row's views (avatar, name, age, country,
 * price, online status, video-chat button and a debug text) and the row's User. A subclass stores
 * the user through setUser, and getUser reads it back.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.LayoutBinding;
import co.chatsdk.core.dao.User;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/** The views and variables of layout/item_like that the code reads. */
public abstract class LikeItemBinding extends LayoutBinding {
    public final TextView ageView;
    public final RoundedImageView avatarView;
    public final LinearLayout contentLayout;
    public final ImageView countryIcon;
    public final TextView countryName;
    public final TextView debugView;
    public final TextView freeView;
    public final TextView nameView;
    public final LinearLayout priceLayout;
    public final TextView priceText;
    public final ImageView statusDot;
    public final LinearLayout statusLayout;
    public final TextView statusText;
    public final LinearLayout userInfoLayout;
    public final ImageView videoChatButton;
    /**
     * Protected and never assigned in this class; it is null until a subclass's setUser stores a
     * user.
     */
    protected User mUser;

    protected LikeItemBinding(Object bindingComponent, View root, TextView ageView, RoundedImageView avatarView,
            LinearLayout contentLayout, ImageView countryIcon, TextView countryName, TextView debugView,
            TextView freeView, TextView nameView, LinearLayout priceLayout, TextView priceText, ImageView statusDot,
            LinearLayout statusLayout, TextView statusText, LinearLayout userInfoLayout, ImageView videoChatButton) {
        // LayoutBinding's constructor takes only the binding component and the root, so this class
        // passes no field count.
        super(bindingComponent, root);
        this.ageView = ageView;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.countryIcon = countryIcon;
        this.countryName = countryName;
        this.debugView = debugView;
        this.freeView = freeView;
        this.nameView = nameView;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.statusDot = statusDot;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.userInfoLayout = userInfoLayout;
        this.videoChatButton = videoChatButton;
    }

    /**
     * Abstract, so how the user is stored in mUser and shown in the views is left to the subclass.
     */
    public abstract void setUser(User user);

    /**
     * Returns mUser as last stored, or null if no user has been set.
     */
    public User getUser() {
        return mUser;
    }
}
