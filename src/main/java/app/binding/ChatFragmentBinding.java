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
    public final LinearLayout topLayout;
    public final MessageChatHeader chatHeader;
    public final ImageView backgroundImage;
    public final LinearLayout contentLayout;
    public final MessageChatRecycleView messageList;
    public final View iceBreakEntry;
    public final TextView bottomTip;
    public final TextView actionButton;
    public final MessageChatUserFooter messageInput;
    public final MessageGiftsView giftsView;
    public final EmojisView stickersView;
    public final View footerSpace;
    public final ConsumeFreeMessageRemainDialogBinding freeMessageBar;
    public final FloatLayout floatView;
    public final FrameLayout storyLineContainer;
    public final FrameLayout warningContainer;
    public final LinearLayout recordLayout;
    public final ImageView recordImage;
    public final TextView recordHintText;
    public final LinearLayout recordTimeLayout;
    public final TextView recordTimeText;
    public final LinearLayout recordStateLayout;
    public final HollowLayout guideView;
    public final View contentView;
    public final View noticeLayout;

    protected ChatFragmentBinding(Object bindingComponent, View root, LinearLayout topLayout,
            MessageChatHeader chatHeader, ImageView backgroundImage, LinearLayout contentLayout,
            MessageChatRecycleView messageList, View iceBreakEntry, TextView bottomTip, TextView actionButton,
            MessageChatUserFooter messageInput, MessageGiftsView giftsView, EmojisView stickersView,
            View footerSpace, ConsumeFreeMessageRemainDialogBinding freeMessageBar, FloatLayout floatView,
            FrameLayout storyLineContainer, FrameLayout warningContainer, LinearLayout recordLayout,
            ImageView recordImage, TextView recordHintText, LinearLayout recordTimeLayout,
            TextView recordTimeText, LinearLayout recordStateLayout, HollowLayout guideView, View contentView,
            View noticeLayout) {
        super(bindingComponent, root);
        this.topLayout = topLayout;
        this.chatHeader = chatHeader;
        this.backgroundImage = backgroundImage;
        this.contentLayout = contentLayout;
        this.messageList = messageList;
        this.iceBreakEntry = iceBreakEntry;
        this.bottomTip = bottomTip;
        this.actionButton = actionButton;
        this.messageInput = messageInput;
        this.giftsView = giftsView;
        this.stickersView = stickersView;
        this.footerSpace = footerSpace;
        this.freeMessageBar = freeMessageBar;
        this.floatView = floatView;
        this.storyLineContainer = storyLineContainer;
        this.warningContainer = warningContainer;
        this.recordLayout = recordLayout;
        this.recordImage = recordImage;
        this.recordHintText = recordHintText;
        this.recordTimeLayout = recordTimeLayout;
        this.recordTimeText = recordTimeText;
        this.recordStateLayout = recordStateLayout;
        this.guideView = guideView;
        this.contentView = contentView;
        this.noticeLayout = noticeLayout;
    }
}
