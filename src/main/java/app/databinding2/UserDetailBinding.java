/*
 * Gives the user detail screen's code the seventeen views of its layout as final fields fixed in
 * the constructor, plus one data variable, the UserProfile being shown. setUser is left to a
 * concrete subclass, and this class never assigns mUser itself. getUser reads back whatever a
 * subclass has stored there.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.binding.LayoutBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.ui.widgets.ChatBarView;
import com.lorvavan.chat.ui.widgets.DetailGiftsView;
import com.lorvavan.chat.ui.widgets.Toolbar;

/** The views and variables of layout/fragment_user_detail that the code reads. */
public abstract class UserDetailBinding extends LayoutBinding {
    public final ChatBarView actionBar;
    public final TextView ageView;
    public final ImageView avatarView;
    public final TextView countryText;
    public final ImageView defaultAvatarView;
    public final View loadingView;
    public final View registerView;
    public final ScrollView scrollView;
    public final DetailGiftsView sentGiftsView;
    public final ImageView statusDot;
    public final LinearLayout statusLayout;
    public final TextView statusText;
    public final View titleBackground;
    public final Toolbar titleBar;
    public final TextView tycoonText;
    public final TextView userIdText;
    public final View workInfoView;
    /**
     * Protected and never written here, so getUser returns null until a subclass stores a profile
     * in it.
     */
    protected UserProfile mUser;

    /**
     * The parameters follow the same alphabetical order as the fields, and several share a type
     * (View, TextView, ImageView), so swapping two of the same type still compiles but binds the
     * wrong view.
     */
    protected UserDetailBinding(Object bindingComponent, View root, ChatBarView actionBar, TextView ageView,
            ImageView avatarView, TextView countryText, ImageView defaultAvatarView, View loadingView,
            View registerView, ScrollView scrollView, DetailGiftsView sentGiftsView, ImageView statusDot,
            LinearLayout statusLayout, TextView statusText, View titleBackground, Toolbar titleBar,
            TextView tycoonText, TextView userIdText, View workInfoView) {
        super(bindingComponent, root);
        this.actionBar = actionBar;
        this.ageView = ageView;
        this.avatarView = avatarView;
        this.countryText = countryText;
        this.defaultAvatarView = defaultAvatarView;
        this.loadingView = loadingView;
        this.registerView = registerView;
        this.scrollView = scrollView;
        this.sentGiftsView = sentGiftsView;
        this.statusDot = statusDot;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.titleBackground = titleBackground;
        this.titleBar = titleBar;
        this.tycoonText = tycoonText;
        this.userIdText = userIdText;
        this.workInfoView = workInfoView;
    }

    /**
     * Abstract: the concrete binding decides how the profile reaches mUser and the views.
     */
    public abstract void setUser(UserProfile user);

    /**
     * Returns mUser as it stands, with no default value.
     */
    public UserProfile getUser() {
        return mUser;
    }
}
