/*
 * Finds the avatar, message layout, gift image and content text of a received-gift message under
 * the given view once and keeps them as final fields. Each id in the static table maps to a slot
 * of the array that mapBindings returns. The private constructor reads slots 1 to 4 with casts
 * that match the view types.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds chat_item_receiver_gift: a received gift: the sender's avatar and the gift's image and name. */
public class ChatItemReceiverGiftBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.gift_image, 3);
        sViewsWithIds.put(R.id.content_text, 4);
    }

    public final ImageView avatarImage;
    public final LinearLayout messageLayout;
    public final ImageView giftImage;
    public final TextView contentText;

    public ChatItemReceiverGiftBinding(View view, DataBindingComponent bindingComponent) {
        // Five slots are requested: the highest index, 4, plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ChatItemReceiverGiftBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.avatarImage = (ImageView) bindings[1];
        this.messageLayout = (LinearLayout) bindings[2];
        this.giftImage = (ImageView) bindings[3];
        this.contentText = (TextView) bindings[4];
        invalidateAll();
    }
}
