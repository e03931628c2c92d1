/*
 * Holds the five views of a sent-gift row as public fields, including the SendStateView. The
 * static table maps each view id to slots 1 to 5, and the public constructor has mapBindings fill
 * six slots from the view tree. The private constructor casts them in slot order. No variables are
 * bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;

import com.parau.videochat.R;

/** Binds chat_item_send_gift: a sent gift: the avatar, the gift's image and name and the sending state. */
public class ChatItemSendGiftBinding extends LayoutBinding {
    /**
     * Values must stay unique and below the slot count given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.gift_image, 3);
        sViewsWithIds.put(R.id.content_text, 4);
        sViewsWithIds.put(R.id.state_view, 5);
    }

    public final ImageView avatarImage;
    public final LinearLayout messageLayout;
    public final ImageView giftImage;
    public final TextView contentText;
    public final SendStateView stateView;

    public ChatItemSendGiftBinding(View view, DataBindingComponent bindingComponent) {
        // Six slots: indices 1 to 5 from the table plus index 0, which this class never reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ChatItemSendGiftBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.avatarImage = (ImageView) bindings[1];
        this.messageLayout = (LinearLayout) bindings[2];
        this.giftImage = (ImageView) bindings[3];
        this.contentText = (TextView) bindings[4];
        this.stateView = (SendStateView) bindings[5];
        invalidateAll();
    }
}
