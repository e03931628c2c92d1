/*
 * Declares every view of the call screen as a final field, supplied by a concrete subclass through
 * one large constructor. Some fields are child bindings of included layouts rather than views, and
 * each of those carries its own views and pending bindings. The constructor stores each parameter
 * in the field of the same name and does nothing else. initBinding is the one behavior this type
 * adds; it forces the pending bindings to run immediately.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavan.chat.module.live.view.CountDownView;
import com.lorvavan.chat.module.live.view.EmojisView;
import com.lorvavan.chat.module.live.view.GiftsView;
import com.lorvavan.chat.module.live.view.RechargeView;
import com.lorvavan.chat.module.live.view.VideoChatInputView;
import com.lorvavan.chat.ui.widgets.FloatLayout;
import com.lorvavan.chat.ui.widgets.RippleBackground;
import com.lorvavan.chat.ui.widgets.SwitchBox;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/**
 * The call: the remote and local video, the caller's info, the top bar (time, report, blur), the message
 * list, the bottom bar (message, emoji, gift, camera switch, props), the sliding panel, the input, emoji
 * and gift panels, the floating view, the countdown, the effect layer, and the waiting call's anchor
 * preview, controls, panel, switch box and anchor card.
 */
public abstract class AnimatedLayoutBinding extends LayoutBinding {
    /**
     * Every field is final and assigned once, in the constructor, from the parameter of the same
     * name; a field is null only if the subclass passes null.
     */
    public final FrameLayout videoContainer;
    public final FrameLayout videoWidget;
    /**
     * A child binding, not a view: the caller's views are reached through its own fields.
     */
    public final ViewUserItemBinding callerInfo;
    public final LinearLayout topLayout;
    public final RoundedImageView ivAvatar;
    public final TextView tvCallTime;
    public final ImageView ivReport;
    public final ImageView ivMenu;
    public final ImageView ivMore;
    /**
     * Read with tvBlur, which sits beside the switch in the top bar.
     */
    public final SwitchBox sbBlur;
    public final TextView tvBlur;
    public final TextView tvGiftGuide;
    /**
     * The message list only; its adapter is set elsewhere.
     */
    public final RecyclerView rvMessages;
    public final LinearLayout bottomBar;
    public final ImageView ivMessage;
    public final ImageView ivEmoji;
    public final ImageView ivGift;
    public final ImageView ivCameraSwitch;
    public final FrameLayout slideLayout;
    public final FrameLayout propLayout;
    public final ImageView ivProp;
    /**
     * Several fields share a type: EmojisView appears three times (emojiView, emojiPanel,
     * emojisView), GiftsView twice, RechargeView four times and RippleBackground twice. Pick a
     * field by its name, not its type.
     */
    public final VideoChatInputView inputView;
    public final EmojisView emojiView;
    public final GiftsView giftView;
    public final FloatLayout floatView;
    public final CountDownView countDownView;
    public final RippleBackground rippleView;
    public final RippleBackground rippleBackground;
    /**
     * Two more child bindings, one for the connecting state and one for the waiting state. Their
     * pending bindings are separate from this binding's own.
     */
    public final FragmentConnectingBinding connectingLayout;
    public final FragmentWaitingBinding waitingLayout;
    public final View connectingBackground;
    /**
     * Unlike videoContainer and videoWidget above, which hold the in-call video, these frames
     * belong to the waiting call.
     */
    public final FrameLayout primaryVideoContainer;
    public final FrameLayout secondaryVideoContainer;
    public final FrameLayout previewContainer;
    public final FrameLayout surfaceContainer;
    public final ImageView avatarImage;
    public final LinearLayout topControls;
    public final ImageView ivClose;
    public final TextView callDurationView;
    /**
     * One of four RechargeView fields (coinsView, giftCoinsView, rechargeView, balanceView); each
     * is a separate reference, even if a subclass passes the same view more than once.
     */
    public final RechargeView coinsView;
    public final LinearLayout bottomControls;
    public final ImageView ivRecharge;
    public final LinearLayout demandGiftView;
    public final ImageView ivDemandGift;
    public final TextView tvDemandDesc;
    public final GiftsView giftsView;
    public final RechargeView giftCoinsView;
    public final RechargeView rechargeView;
    public final FrameLayout emojiContainer;
    /**
     * emojiPanel and emojisView share the type of emojiView, so code meant for one panel must use
     * that panel's field.
     */
    public final EmojisView emojiPanel;
    public final EmojisView emojisView;
    public final FrameLayout waitModeContainer;
    public final View actionLayout;
    public final LottieAnimationView animationView;
    public final View slideView;
    public final View stateView;
    public final View tintView;
    /**
     * Child bindings of the waiting call's parts. panel and switchBox are both CallPanelBinding,
     * so their argument order in the constructor decides which is which.
     */
    public final CallPreviewBinding previewLayout;
    public final CallControlsBinding callControls;
    public final CallPanelBinding panel;
    public final CallPanelBinding switchBox;
    public final CallAnchorPanelBinding anchorPanel;
    public final RechargeView balanceView;

    /**
     * The parameters follow the field order one for one. Because many neighbors share a type, a
     * subclass that swaps two same-typed arguments still compiles but wires the wrong views into
     * the wrong fields, so keep this order in step with every super call.
     */
    protected AnimatedLayoutBinding(Object bindingComponent, View root, FrameLayout videoContainer,
            FrameLayout videoWidget, ViewUserItemBinding callerInfo, LinearLayout topLayout,
            RoundedImageView ivAvatar, TextView tvCallTime, ImageView ivReport, ImageView ivMenu,
            ImageView ivMore, SwitchBox sbBlur, TextView tvBlur, TextView tvGiftGuide,
            RecyclerView rvMessages, LinearLayout bottomBar, ImageView ivMessage, ImageView ivEmoji,
            ImageView ivGift, ImageView ivCameraSwitch, FrameLayout slideLayout, FrameLayout propLayout,
            ImageView ivProp, VideoChatInputView inputView, EmojisView emojiView, GiftsView giftView,
            FloatLayout floatView, CountDownView countDownView, RippleBackground rippleView,
            RippleBackground rippleBackground, FragmentConnectingBinding connectingLayout,
            FragmentWaitingBinding waitingLayout, View connectingBackground,
            FrameLayout primaryVideoContainer, FrameLayout secondaryVideoContainer,
            FrameLayout previewContainer, FrameLayout surfaceContainer, ImageView avatarImage,
            LinearLayout topControls, ImageView ivClose, TextView callDurationView, RechargeView coinsView,
            LinearLayout bottomControls, ImageView ivRecharge, LinearLayout demandGiftView,
            ImageView ivDemandGift, TextView tvDemandDesc, GiftsView giftsView, RechargeView giftCoinsView,
            RechargeView rechargeView, FrameLayout emojiContainer, EmojisView emojiPanel,
            EmojisView emojisView, FrameLayout waitModeContainer, View actionLayout,
            LottieAnimationView animationView, View slideView, View stateView, View tintView,
            CallPreviewBinding previewLayout, CallControlsBinding callControls, CallPanelBinding panel,
            CallPanelBinding switchBox, CallAnchorPanelBinding anchorPanel, RechargeView balanceView) {
        // super must run before any field is assigned; the assignments below only store references
        // and call nothing on the views.
        super(bindingComponent, root);
        this.videoContainer = videoContainer;
        this.videoWidget = videoWidget;
        this.callerInfo = callerInfo;
        this.topLayout = topLayout;
        this.ivAvatar = ivAvatar;
        this.tvCallTime = tvCallTime;
        this.ivReport = ivReport;
        this.ivMenu = ivMenu;
        this.ivMore = ivMore;
        this.sbBlur = sbBlur;
        this.tvBlur = tvBlur;
        this.tvGiftGuide = tvGiftGuide;
        this.rvMessages = rvMessages;
        this.bottomBar = bottomBar;
        this.ivMessage = ivMessage;
        this.ivEmoji = ivEmoji;
        this.ivGift = ivGift;
        this.ivCameraSwitch = ivCameraSwitch;
        this.slideLayout = slideLayout;
        this.propLayout = propLayout;
        this.ivProp = ivProp;
        this.inputView = inputView;
        this.emojiView = emojiView;
        this.giftView = giftView;
        this.floatView = floatView;
        this.countDownView = countDownView;
        this.rippleView = rippleView;
        this.rippleBackground = rippleBackground;
        this.connectingLayout = connectingLayout;
        this.waitingLayout = waitingLayout;
        this.connectingBackground = connectingBackground;
        this.primaryVideoContainer = primaryVideoContainer;
        this.secondaryVideoContainer = secondaryVideoContainer;
        this.previewContainer = previewContainer;
        this.surfaceContainer = surfaceContainer;
        this.avatarImage = avatarImage;
        this.topControls = topControls;
        this.ivClose = ivClose;
        this.callDurationView = callDurationView;
        this.coinsView = coinsView;
        this.bottomControls = bottomControls;
        this.ivRecharge = ivRecharge;
        this.demandGiftView = demandGiftView;
        this.ivDemandGift = ivDemandGift;
        this.tvDemandDesc = tvDemandDesc;
        this.giftsView = giftsView;
        this.giftCoinsView = giftCoinsView;
        this.rechargeView = rechargeView;
        this.emojiContainer = emojiContainer;
        this.emojiPanel = emojiPanel;
        this.emojisView = emojisView;
        this.waitModeContainer = waitModeContainer;
        this.actionLayout = actionLayout;
        this.animationView = animationView;
        this.slideView = slideView;
        this.stateView = stateView;
        this.tintView = tintView;
        this.previewLayout = previewLayout;
        this.callControls = callControls;
        this.panel = panel;
        this.switchBox = switchBox;
        this.anchorPanel = anchorPanel;
        this.balanceView = balanceView;
    }

    /** Binds the page and its parts at once, before the fragment sets them up. */
    public void initBinding() {
        // Runs the pending bindings now instead of at a later pass, so views that depend on bound
        // values are ready as soon as this returns.
        executePendingBindings();
    }
}
