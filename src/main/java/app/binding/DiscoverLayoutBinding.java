package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavan.chat.module.match.MatchFragment;
import com.lorvavan.chat.ui.widgets.AppearFrameLayout;
import com.lorvavan.chat.ui.widgets.AppearImageView;
import com.lorvavan.chat.ui.widgets.AvatarSwitchView;
import com.lorvavan.chat.ui.widgets.DislikeCountDownView;
import com.lorvavan.chat.ui.widgets.NumberRunningTextView;
import com.lorvavan.chat.ui.widgets.RadarView;
import com.lorvavan.chat.ui.widgets.SwitchTextView;
import com.lorvavan.chat.ui.widgets.TypingTextView;
import com.lorvavan.chat.ui.widgets.newcard.CardPanelLayout;

import com.parau.videochat.R;

/**
 * Binds discover_layout: the match tab: the card stack with its states (start, matching, loading, result,
 * no cards, error), the camera preview with its cover, the countdown, the online count and the tips.
 */
public class DiscoverLayoutBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.start_layout, 1);
        sViewsWithIds.put(R.id.head_animation_view, 2);
        sViewsWithIds.put(R.id.matching_layout, 3);
        sViewsWithIds.put(R.id.matching_animation_view, 4);
        sViewsWithIds.put(R.id.anchor_view, 5);
        sViewsWithIds.put(R.id.loading_layout, 6);
        sViewsWithIds.put(R.id.loading_view, 7);
        sViewsWithIds.put(R.id.result_layout, 8);
        sViewsWithIds.put(R.id.result_card_view, 9);
        sViewsWithIds.put(R.id.result_title_view, 10);
        sViewsWithIds.put(R.id.result_tip_view, 11);
        sViewsWithIds.put(R.id.no_card_layout, 12);
        sViewsWithIds.put(R.id.error_layout, 13);
        sViewsWithIds.put(R.id.reload_button, 14);
        sViewsWithIds.put(R.id.settings_button, 15);
        sViewsWithIds.put(R.id.camera_layout, 16);
        sViewsWithIds.put(R.id.camera_cover_view, 17);
        sViewsWithIds.put(R.id.card_container, 18);
        sViewsWithIds.put(R.id.card_panel_layout, 19);
        sViewsWithIds.put(R.id.card_stack, 20);
        sViewsWithIds.put(R.id.swipe_card_view, 21);
        sViewsWithIds.put(R.id.card_background_view, 22);
        sViewsWithIds.put(R.id.card_list_view, 23);
        sViewsWithIds.put(R.id.click_effect_view, 24);
        sViewsWithIds.put(R.id.countdown_anim_view, 25);
        sViewsWithIds.put(R.id.scan_anim_view, 26);
        sViewsWithIds.put(R.id.count_down_view, 27);
        sViewsWithIds.put(R.id.timer_layout, 28);
        sViewsWithIds.put(R.id.switch_layout, 29);
        sViewsWithIds.put(R.id.avatar_switch_view, 30);
        sViewsWithIds.put(R.id.lottie_view, 31);
        sViewsWithIds.put(R.id.online_count_view, 32);
        sViewsWithIds.put(R.id.typing_text_view, 33);
        sViewsWithIds.put(R.id.tip_switch_view, 34);
        sViewsWithIds.put(R.id.entry_anchor, 35);
        sViewsWithIds.put(R.id.activity_entry_container, 36);
    }

    public final FrameLayout startLayout;
    public final LottieAnimationView headAnimationView;
    public final FrameLayout matchingLayout;
    public final LottieAnimationView matchingAnimationView;
    public final View anchorView;
    public final FrameLayout loadingLayout;
    public final View loadingView;
    public final FrameLayout resultLayout;
    public final View resultCardView;
    public final TextView resultTitleView;
    public final TextView resultTipView;
    public final LinearLayout noCardLayout;
    public final LinearLayout errorLayout;
    public final TextView reloadButton;
    public final TextView settingsButton;
    public final AppearFrameLayout cameraLayout;
    public final AppearImageView cameraCoverView;
    public final FrameLayout cardContainer;
    public final CardPanelLayout cardPanelLayout;
    public final CardPanelLayout cardStack;
    public final CardPanelLayout swipeCardView;
    public final View cardBackgroundView;
    public final AppearFrameLayout cardListView;
    public final View clickEffectView;
    public final RadarView countdownAnimView;
    public final RadarView scanAnimView;
    public final DislikeCountDownView countDownView;
    public final FrameLayout timerLayout;
    public final FrameLayout switchLayout;
    public final AvatarSwitchView avatarSwitchView;
    public final LottieAnimationView lottieView;
    public final NumberRunningTextView onlineCountView;
    public final TypingTextView typingTextView;
    public final SwitchTextView tipSwitchView;
    public final View entryAnchor;
    public final FrameLayout activityEntryContainer;
    protected MatchFragment fragment;

    public DiscoverLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 37, null, sViewsWithIds));
    }

    private DiscoverLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.startLayout = (FrameLayout) bindings[1];
        this.headAnimationView = (LottieAnimationView) bindings[2];
        this.matchingLayout = (FrameLayout) bindings[3];
        this.matchingAnimationView = (LottieAnimationView) bindings[4];
        this.anchorView = (View) bindings[5];
        this.loadingLayout = (FrameLayout) bindings[6];
        this.loadingView = (View) bindings[7];
        this.resultLayout = (FrameLayout) bindings[8];
        this.resultCardView = (View) bindings[9];
        this.resultTitleView = (TextView) bindings[10];
        this.resultTipView = (TextView) bindings[11];
        this.noCardLayout = (LinearLayout) bindings[12];
        this.errorLayout = (LinearLayout) bindings[13];
        this.reloadButton = (TextView) bindings[14];
        this.settingsButton = (TextView) bindings[15];
        this.cameraLayout = (AppearFrameLayout) bindings[16];
        this.cameraCoverView = (AppearImageView) bindings[17];
        this.cardContainer = (FrameLayout) bindings[18];
        this.cardPanelLayout = (CardPanelLayout) bindings[19];
        this.cardStack = (CardPanelLayout) bindings[20];
        this.swipeCardView = (CardPanelLayout) bindings[21];
        this.cardBackgroundView = (View) bindings[22];
        this.cardListView = (AppearFrameLayout) bindings[23];
        this.clickEffectView = (View) bindings[24];
        this.countdownAnimView = (RadarView) bindings[25];
        this.scanAnimView = (RadarView) bindings[26];
        this.countDownView = (DislikeCountDownView) bindings[27];
        this.timerLayout = (FrameLayout) bindings[28];
        this.switchLayout = (FrameLayout) bindings[29];
        this.avatarSwitchView = (AvatarSwitchView) bindings[30];
        this.lottieView = (LottieAnimationView) bindings[31];
        this.onlineCountView = (NumberRunningTextView) bindings[32];
        this.typingTextView = (TypingTextView) bindings[33];
        this.tipSwitchView = (SwitchTextView) bindings[34];
        this.entryAnchor = (View) bindings[35];
        this.activityEntryContainer = (FrameLayout) bindings[36];
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (66 == variableId) {
            setFragment((MatchFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setFragment(MatchFragment fragment) {
        this.fragment = fragment;
        notifyPropertyChanged(66);
        invalidate(0x1L);
    }
}
