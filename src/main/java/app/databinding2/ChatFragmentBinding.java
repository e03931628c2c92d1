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

/**
 * Binding for the chat screen layout. Every view reference is final and set only here, so any view
 * the layout gains has to be added to this constructor and to a field.
 */
public abstract class ChatFragmentBinding extends ViewDataBinding {

    /**
     * 构造函数
     */
    public ChatFragmentBinding(Object bindingComponent, View view, int localFieldCount,
                               TextView title, MessageChatUserFooter footer,
                               MessageGiftsView giftsView, MessageChatHeader header,
                               EmojisView emojisView, ConstraintLayout root,
                               TextView subtitle, LinearLayout leftPanel, CardView card,
                               FloatLayout floatPanel, LinearLayout bottomPanel, FrameLayout frameA,
                               TextView labelB, HollowLayout hollowC, HollowLayout hollowD,
                               ButtonPairBinding billingBinding, ImageView imageF, TextView labelG,
                               FrameLayout frameH, MessageChatRecycleView messageList, FrameLayout frameJ,
                               Space spacer, ConstraintLayout contentRoot, FrameLayout frameM, ImageView imageN) {
        // The superclass is built first; localFieldCount tells it how many observable local fields
        // this binding tracks.
        super(bindingComponent, view, localFieldCount);

        this.title = title;
        this.footer = footer;
        this.giftsView = giftsView;
        this.header = header;
        this.emojisView = emojisView;
        this.root = root;

        this.subtitle = subtitle;
        this.leftPanel = leftPanel;
        this.card = card;
        this.floatPanel = floatPanel;
        this.bottomPanel = bottomPanel;

        this.frameA = frameA;
        this.labelB = labelB;
        this.hollowC = hollowC;
        this.hollowD = hollowD;
        // A null included binding leaves this field null and skips the back-link below.
        this.billingBinding = billingBinding;
        // the included binding keeps a reference to this containing binding
        if (billingBinding != null) {
            billingBinding.mContainingBinding = this;
        }

        this.imageF = imageF;
        this.labelG = labelG;
        this.frameH = frameH;

        this.messageList = messageList;
        this.frameJ = frameJ;
        this.spacer = spacer;
        this.contentRoot = contentRoot;

        this.frameM = frameM;
        this.imageN = imageN;
    }

    /**
     * Final fields: a view cannot be swapped after construction, only reached through the
     * reference given here.
     */
    public final TextView subtitle;
    public final LinearLayout leftPanel;
    public final CardView card;
    public final FloatLayout floatPanel;
    public final LinearLayout bottomPanel;

    public final FrameLayout frameA;
    public final TextView labelB;
    public final HollowLayout hollowC;
    public final HollowLayout hollowD;
    /**
     * Nested binding for an included layout; when non-null, its mContainingBinding points back to
     * this binding.
     */
    public final ButtonPairBinding billingBinding;

    public final ImageView imageF;
    public final TextView labelG;
    public final FrameLayout frameH;

    public final MessageChatRecycleView messageList;
    public final FrameLayout frameJ;
    public final Space spacer;
    public final ConstraintLayout contentRoot;

    public final FrameLayout frameM;
    public final ImageView imageN;

    public final TextView title;
    public final MessageChatUserFooter footer;
    public final MessageGiftsView giftsView;
    public final MessageChatHeader header;
    public final EmojisView emojisView;
    public final ConstraintLayout root;

}
