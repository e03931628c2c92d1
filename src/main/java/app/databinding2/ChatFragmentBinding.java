/*
 * Abstract binding base for a chat layout that only holds references. It keeps a
 * MessageChatHeader, MessageChatUserFooter, MessageGiftsView, EmojisView, MessageChatRecycleView,
 * FloatLayout, two HollowLayouts and many plain text, image and container views, plus the
 * ButtonPairBinding of an included layout. The constructor gives the root view to ViewDataBinding,
 * stores every reference in a final field and registers the nested binding with this one. No
 * variables, dirty flags or binding logic live here.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.MessageChatRecycleView;
import com.lorvavan.chat.module.chat.footer.MessageChatUserFooter;
import com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView;
import com.lorvavan.chat.module.chat.footer.sticker.EmojisView;
import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.FloatLayout;
import com.lorvavan.chat.ui.widgets.HollowLayout;

public abstract class ChatFragmentBinding extends ViewDataBinding {

    /**
     * 构造函数
     */
    public ChatFragmentBinding(Object bindingComponent, View view, int localFieldCount,
                               TextView replyButton, MessageChatUserFooter chatInputView,
                               MessageGiftsView giftsView, MessageChatHeader chatHeader,
                               EmojisView stickerPanel, ConstraintLayout contentContainer,
                               TextView countdownText, LinearLayout countdownLayout, CardView replyEntry,
                               FloatLayout floatView, LinearLayout recordTipView, FrameLayout footerContainer,
                               TextView translateGuide, HollowLayout guideView, HollowLayout hollowD,
                               ButtonPairBinding billingBinding, ImageView recordingImage, TextView recordingText,
                               FrameLayout recordingLayout, MessageChatRecycleView messageList, FrameLayout rootLayout,
                               Space topBar, ConstraintLayout tipContainer, FrameLayout guideContainer, ImageView backgroundImage) {
        // Parameter order is the contract with the subclass that maps the views: each argument
        // lands in its matching field. Reordering parameters without changing the caller would
        // silently swap views of the same type.
        super(bindingComponent, view, localFieldCount);

        this.replyButton = replyButton;
        this.chatInputView = chatInputView;
        this.giftsView = giftsView;
        this.chatHeader = chatHeader;
        this.stickerPanel = stickerPanel;
        this.contentContainer = contentContainer;

        this.countdownText = countdownText;
        this.countdownLayout = countdownLayout;
        this.replyEntry = replyEntry;
        this.floatView = floatView;
        this.recordTipView = recordTipView;

        this.footerContainer = footerContainer;
        this.translateGuide = translateGuide;
        this.guideView = guideView;
        this.hollowD = hollowD;
        // Unlike the other fields, this one is a binding, not a view.
        this.billingBinding = billingBinding;
        // the included binding keeps a reference to this containing binding
        setContainedBinding(billingBinding);

        this.recordingImage = recordingImage;
        this.recordingText = recordingText;
        this.recordingLayout = recordingLayout;

        this.messageList = messageList;
        this.rootLayout = rootLayout;
        this.topBar = topBar;
        this.tipContainer = tipContainer;

        this.guideContainer = guideContainer;
        this.backgroundImage = backgroundImage;
    }

    /**
     * Every reference is final and set once in the constructor, so it stays tied to the same view
     * instance for the life of the binding.
     */
    public final TextView countdownText;
    public final LinearLayout countdownLayout;
    public final CardView replyEntry;
    public final FloatLayout floatView;
    public final LinearLayout recordTipView;

    public final FrameLayout footerContainer;
    public final TextView translateGuide;
    public final HollowLayout guideView;
    public final HollowLayout hollowD;
    /**
     * Views of the included layout are reached through this binding's own fields.
     */
    public final ButtonPairBinding billingBinding;

    public final ImageView recordingImage;
    public final TextView recordingText;
    public final FrameLayout recordingLayout;

    /**
     * The chat widgets are stored with their concrete types, so callers can use their own methods
     * without casting.
     */
    public final MessageChatRecycleView messageList;
    public final FrameLayout rootLayout;
    public final Space topBar;
    public final ConstraintLayout tipContainer;

    public final FrameLayout guideContainer;
    public final ImageView backgroundImage;

    /**
     * These are declared last but assigned first in the constructor; field order in the class has
     * no effect on assignment.
     */
    public final TextView replyButton;
    public final MessageChatUserFooter chatInputView;
    public final MessageGiftsView giftsView;
    public final MessageChatHeader chatHeader;
    public final EmojisView stickerPanel;
    public final ConstraintLayout contentContainer;

}
