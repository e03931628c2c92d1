package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.lorvavan.chat.module.chat.content.MessageChatRecycleView;
import com.lorvavan.chat.module.chat.footer.MessageChatUserFooter;
import com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView;
import com.lorvavan.chat.module.chat.footer.sticker.EmojisView;
import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.FloatLayout;
import com.lorvavan.chat.ui.widgets.HollowLayout;

/**
 * The chat with a user: the header over the message list, the footer input with its gift and sticker
 * panels, the free-message bar, the recording overlay, the guide, and the containers of the story line
 * and the warning.
 */
public abstract class ChatFragmentBinding extends LayoutBinding {
    public final LinearLayout topBar;
    public final MessageChatHeader chatHeader;
    public final ImageView backgroundImage;
    public final LinearLayout contentContainer;
    public final MessageChatRecycleView messageList;
    public final View replyEntry;
    public final TextView translateGuide;
    public final TextView replyButton;
    public final MessageChatUserFooter chatInputView;
    public final MessageGiftsView giftsView;
    public final EmojisView stickerPanel;
    public final FrameLayout footerContainer;
    public final ConsumeFreeMessageRemainDialogBinding freeMessageTip;
    public final FloatLayout floatView;
    public final FrameLayout guideContainer;
    public final FrameLayout tipContainer;
    public final LinearLayout recordingLayout;
    public final ImageView recordingImage;
    public final TextView recordingText;
    public final LinearLayout countdownLayout;
    public final TextView countdownText;
    public final LinearLayout recordTipView;
    public final HollowLayout guideView;
    public final View contentView;
    public final View noticeLayout;

    protected ChatFragmentBinding(Object bindingComponent, View root, LinearLayout topBar,
            MessageChatHeader chatHeader, ImageView backgroundImage, LinearLayout contentContainer,
            MessageChatRecycleView messageList, View replyEntry, TextView translateGuide, TextView replyButton,
            MessageChatUserFooter chatInputView, MessageGiftsView giftsView, EmojisView stickerPanel,
            FrameLayout footerContainer, ConsumeFreeMessageRemainDialogBinding freeMessageTip, FloatLayout floatView,
            FrameLayout guideContainer, FrameLayout tipContainer, LinearLayout recordingLayout,
            ImageView recordingImage, TextView recordingText, LinearLayout countdownLayout,
            TextView countdownText, LinearLayout recordTipView, HollowLayout guideView, View contentView,
            View noticeLayout) {
        super(bindingComponent, root);
        this.topBar = topBar;
        this.chatHeader = chatHeader;
        this.backgroundImage = backgroundImage;
        this.contentContainer = contentContainer;
        this.messageList = messageList;
        this.replyEntry = replyEntry;
        this.translateGuide = translateGuide;
        this.replyButton = replyButton;
        this.chatInputView = chatInputView;
        this.giftsView = giftsView;
        this.stickerPanel = stickerPanel;
        this.footerContainer = footerContainer;
        this.freeMessageTip = freeMessageTip;
        this.floatView = floatView;
        this.guideContainer = guideContainer;
        this.tipContainer = tipContainer;
        this.recordingLayout = recordingLayout;
        this.recordingImage = recordingImage;
        this.recordingText = recordingText;
        this.countdownLayout = countdownLayout;
        this.countdownText = countdownText;
        this.recordTipView = recordTipView;
        this.guideView = guideView;
        this.contentView = contentView;
        this.noticeLayout = noticeLayout;
    }
}
