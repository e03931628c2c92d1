/*
 * Adds the discover tab's own view fields and the @Bindable fragment variable on top of
 * DiscoverLayoutBinding. The constructor takes every view of the layout and stores 28 of them in
 * final fields of the same name. A subclass provides setViewModel, which puts the fragment into
 * mViewModel for the layout's binding expressions.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavan.chat.ui.widgets.AnimationRoundImageView;
import com.lorvavan.chat.ui.widgets.DislikeCountDownView;
import com.lorvavan.chat.ui.widgets.NumberRunningTextView;
import com.lorvavan.chat.ui.widgets.RoundFrameLayout;
import com.lorvavan.chat.ui.widgets.SwitchTextView;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLinearLayout;
import com.lorvavan.chat.ui.widgets.newcard.CardPanelLayout;

import app.binding.DiscoverLayoutBinding;
import app.match.card.MatchDiscoverFragment;

/**
 * The discover tab's views as MatchLayoutBinding names them, over the views the fragment reads
 * (DiscoverLayoutBinding, which holds the start button, camera corner, empty stack and swipe
 * view); its one variable is the fragment, which handles the five buttons. A view the layout lacks
 * stays null.
 */
public abstract class MatchLayoutBindingBase extends DiscoverLayoutBinding {
    /**
     * Each view field below is final and set once from the constructor argument of the same name;
     * a null argument leaves the field null for the life of the binding.
     */
    public final BasicButtonLinearLayout messageTab;
    public final AnimationRoundImageView cameraMask;
    public final DislikeCountDownView dislikeCountdown;
    public final TextView matchCountDes;
    public final TextView matchDes;
    public final LottieAnimationView matchHead;
    public final LinearLayout matchLayout;
    public final ConstraintLayout matchLoadContent;
    public final LinearLayout matchLoadCountLayout;
    public final LinearLayout matchLoadFail;
    public final SwitchTextView matchLoadFilterDes;
    public final ConstraintLayout matchLoadLayout;
    /**
     * matchLoadNumber and tvNum are NumberRunningTextView, not plain TextView, so code that sets
     * their numbers uses that widget's type.
     */
    public final NumberRunningTextView matchLoadNumber;
    public final TextView matchLoadNumberDes;
    public final TextView retryButton;
    public final TextView matchLoadTitle;
    public final LottieAnimationView matchLoadWord;
    public final ImageView snapshotButton;
    public final ConstraintLayout matchResultLayout;
    public final ImageView filterButton;
    public final View matchShowBg;
    public final TextView matchShowCount;
    public final LinearLayout matchShowCountLayout;
    public final TextView matchShowDes;
    public final ConstraintLayout matchShowLayout;
    public final FrameLayout rootLayout;
    public final LinearLayout topLayout;
    public final NumberRunningTextView tvNum;

    @Bindable
    protected MatchDiscoverFragment mViewModel;

    /**
     * The arguments follow neither the field order nor the superclass's order: messageTab comes
     * first and tvNum last, and cameraLayout, noCardLayout, startMatchButton and swipeView sit
     * between the others, so callers must match this exact list.
     */
    protected MatchLayoutBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            BasicButtonLinearLayout messageTab, RoundFrameLayout cameraLayout, AnimationRoundImageView cameraMask,
            DislikeCountDownView dislikeCountdown, TextView matchCountDes, TextView matchDes,
            LottieAnimationView matchHead, LinearLayout matchLayout, ConstraintLayout matchLoadContent,
            LinearLayout matchLoadCountLayout, LinearLayout matchLoadFail, SwitchTextView matchLoadFilterDes,
            ConstraintLayout matchLoadLayout, NumberRunningTextView matchLoadNumber, TextView matchLoadNumberDes,
            TextView retryButton, TextView matchLoadTitle, LottieAnimationView matchLoadWord, ImageView snapshotButton,
            ConstraintLayout matchResultLayout, ImageView filterButton, View matchShowBg, TextView matchShowCount,
            LinearLayout matchShowCountLayout, TextView matchShowDes, ConstraintLayout matchShowLayout,
            LinearLayout noCardLayout, FrameLayout rootLayout, BasicButtonLinearLayout startMatchButton,
            CardPanelLayout swipeView, LinearLayout topLayout, NumberRunningTextView tvNum) {
        // DiscoverLayoutBinding's constructor takes the root first and the binding component
        // second, the reverse of this constructor's first two arguments.
        super(root, bindingComponent);
        this.messageTab = messageTab;
        this.cameraMask = cameraMask;
        this.dislikeCountdown = dislikeCountdown;
        this.matchCountDes = matchCountDes;
        this.matchDes = matchDes;
        this.matchHead = matchHead;
        this.matchLayout = matchLayout;
        this.matchLoadContent = matchLoadContent;
        this.matchLoadCountLayout = matchLoadCountLayout;
        this.matchLoadFail = matchLoadFail;
        this.matchLoadFilterDes = matchLoadFilterDes;
        this.matchLoadLayout = matchLoadLayout;
        this.matchLoadNumber = matchLoadNumber;
        this.matchLoadNumberDes = matchLoadNumberDes;
        this.retryButton = retryButton;
        this.matchLoadTitle = matchLoadTitle;
        this.matchLoadWord = matchLoadWord;
        this.snapshotButton = snapshotButton;
        this.matchResultLayout = matchResultLayout;
        this.filterButton = filterButton;
        this.matchShowBg = matchShowBg;
        this.matchShowCount = matchShowCount;
        this.matchShowCountLayout = matchShowCountLayout;
        this.matchShowDes = matchShowDes;
        this.matchShowLayout = matchShowLayout;
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.tvNum = tvNum;
    }

    /**
     * Abstract, so the subclass decides how the fragment is stored in mViewModel and when the
     * bound expressions are refreshed.
     */
    public abstract void setViewModel(MatchDiscoverFragment viewModel);
}
