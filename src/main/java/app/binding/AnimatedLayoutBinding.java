package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView;
import com.lorvavan.chat.module.live.view.CountDownView;
import com.lorvavan.chat.module.live.view.EmojisView;
import com.lorvavan.chat.module.live.view.VideoChatInputView;
import com.lorvavan.chat.ui.widgets.FloatLayout;
import com.lorvavan.chat.ui.widgets.RippleBackground;
import com.lorvavan.chat.ui.widgets.SwitchBox;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/**
 * The call: the remote and local video, the caller's info, the top bar (time, report, blur), the message
 * list, the bottom bar (message, emoji, gift, camera switch, props), the sliding panel, the input, emoji
 * and gift panels, the floating view, the countdown, and the effect layer.
 */
public abstract class AnimatedLayoutBinding extends ViewDataBinding {
    public final FrameLayout videoContainer;
    public final FrameLayout videoWidget;
    public final ViewUserItemBinding callerInfo;
    public final LinearLayout topLayout;
    public final RoundedImageView ivAvatar;
    public final TextView tvCallTime;
    public final ImageView ivReport;
    public final ImageView ivMenu;
    public final ImageView ivMore;
    public final SwitchBox sbBlur;
    public final TextView tvBlur;
    public final TextView tvGiftGuide;
    public final RecyclerView rvMessages;
    public final LinearLayout bottomBar;
    public final ImageView ivMessage;
    public final ImageView ivEmoji;
    public final ImageView ivGift;
    public final ImageView ivCameraSwitch;
    public final FrameLayout slideLayout;
    public final FrameLayout propLayout;
    public final ImageView ivProp;
    public final VideoChatInputView inputView;
    public final EmojisView emojiView;
    public final MessageGiftsView giftView;
    public final FloatLayout floatView;
    public final CountDownView countDownView;
    public final RippleBackground rippleView;

    protected AnimatedLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout videoContainer, FrameLayout videoWidget, ViewUserItemBinding callerInfo,
            LinearLayout topLayout, RoundedImageView ivAvatar, TextView tvCallTime, ImageView ivReport,
            ImageView ivMenu, ImageView ivMore, SwitchBox sbBlur, TextView tvBlur, TextView tvGiftGuide,
            RecyclerView rvMessages, LinearLayout bottomBar, ImageView ivMessage, ImageView ivEmoji,
            ImageView ivGift, ImageView ivCameraSwitch, FrameLayout slideLayout, FrameLayout propLayout,
            ImageView ivProp, VideoChatInputView inputView, EmojisView emojiView, MessageGiftsView giftView,
            FloatLayout floatView, CountDownView countDownView, RippleBackground rippleView) {
        super(bindingComponent, root, localFieldCount);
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
    }
}
