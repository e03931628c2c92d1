/*
 * Extends the shared user-detail binding with the views that an anchor's profile needs. The
 * constructor forwards the first 17 views to UserDetailBinding in that class's order and stores
 * the 11 anchor-only views as fields. Three more fields are aliases that point at objects already
 * held: workInfoEntry, anchorVideoListView and userActionsView. All fields are final, so each
 * alias stays tied to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.databinding2.UserDetailBinding;
import com.lorvavan.chat.module.mine.AnchorVideoListView;
import com.lorvavan.chat.ui.widgets.BannerLayout;
import com.lorvavan.chat.ui.widgets.ChatBarView;
import com.lorvavan.chat.ui.widgets.DetailGiftsView;
import com.lorvavan.chat.ui.widgets.Toolbar;

/**
 * The views of layout/fragment_user_detail that only an anchor's page shows: price, work info,
 * clips, media banner, received gifts, talent and the guide overlay's container. The action bar
 * is also read as userActionsView, the work-info button as workInfoEntry and the clip list as
 * anchorVideoListView.
 */
public abstract class UserDetailAnchorBinding extends UserDetailBinding {
    /**
     * The price area and its text are separate fields, so the area can be shown or hidden as a
     * whole while the text changes alone.
     */
    public final View videoChatPriceLayout;
    public final TextView tvVideoChatPrice;
    public final DetailGiftsView receivedGiftsView;
    public final TextView btnWorkInfo;
    /**
     * Holds the same TextView as btnWorkInfo, so a change made through either name shows on the
     * one view.
     */
    public final TextView workInfoEntry;
    public final AnchorVideoListView videoListView;
    /**
     * Holds the same object as videoListView, so both names always reach one list.
     */
    public final AnchorVideoListView anchorVideoListView;
    public final View sightModeHiddenView;
    /**
     * Set from the actionBar argument that is also given to the parent, so it is the parent's
     * action bar under another name.
     */
    public final ChatBarView userActionsView;
    public final View actionsPlaceholder;
    public final BannerLayout bannerLayout;
    public final FrameLayout guideContainer;
    public final View talentLayout;
    /**
     * Kept as given, with no other use in this class.
     */
    public final TextView tvExt1;

    /**
     * The first 17 view parameters, from actionBar to workInfoView, belong to the parent; the
     * rest, from videoChatPriceLayout on, are anchor-only.
     */
    protected UserDetailAnchorBinding(Object bindingComponent, View root, ChatBarView actionBar, TextView ageView,
            ImageView avatarView, TextView countryText, ImageView defaultAvatarView, View loadingView,
            View registerView, ScrollView scrollView, DetailGiftsView sentGiftsView, ImageView statusDot,
            LinearLayout statusLayout, TextView statusText, View titleBackground, Toolbar titleBar,
            TextView tycoonText, TextView userIdText, View workInfoView, View videoChatPriceLayout,
            TextView tvVideoChatPrice, DetailGiftsView receivedGiftsView, TextView btnWorkInfo,
            AnchorVideoListView videoListView, View sightModeHiddenView, View actionsPlaceholder,
            BannerLayout bannerLayout, FrameLayout guideContainer, View talentLayout, TextView tvExt1) {
        // The parent's order must match its own constructor exactly. Many arguments share a type
        // (View, TextView, ImageView), so a swap compiles but binds the wrong view.
        super(bindingComponent, root, actionBar, ageView, avatarView, countryText, defaultAvatarView, loadingView,
                registerView, scrollView, sentGiftsView, statusDot, statusLayout, statusText, titleBackground, titleBar,
                tycoonText, userIdText, workInfoView);
        this.videoChatPriceLayout = videoChatPriceLayout;
        this.tvVideoChatPrice = tvVideoChatPrice;
        this.receivedGiftsView = receivedGiftsView;
        this.btnWorkInfo = btnWorkInfo;
        // Assigned from btnWorkInfo, so no separate view is looked up for it.
        this.workInfoEntry = btnWorkInfo;
        this.videoListView = videoListView;
        // Assigned from videoListView, so both names point at one AnchorVideoListView.
        this.anchorVideoListView = videoListView;
        this.sightModeHiddenView = sightModeHiddenView;
        // Aliases the argument already passed to super, so no second action bar exists.
        this.userActionsView = actionBar;
        this.actionsPlaceholder = actionsPlaceholder;
        this.bannerLayout = bannerLayout;
        this.guideContainer = guideContainer;
        this.talentLayout = talentLayout;
        this.tvExt1 = tvExt1;
    }
}
