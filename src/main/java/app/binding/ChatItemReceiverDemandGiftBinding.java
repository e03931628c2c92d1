/*
 * Finds the five views of a gift-request message under the given view once: the avatar, the
 * message layout, the gift image, the content text and the action text. The static table gives
 * each id a slot, and mapBindings fills an array. The private constructor then casts each slot to
 * its field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds chat_item_receiver_demand_gift: a gift asked of this user: the asker's avatar, the gift's image and text and the send action. */
public class ChatItemReceiverDemandGiftBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.gift_image, 3);
        sViewsWithIds.put(R.id.content_text, 4);
        // The action text gets index 5, the highest slot, which is why six slots are requested
        // below.
        sViewsWithIds.put(R.id.action_text, 5);
    }

    public final ImageView avatarImage;
    public final LinearLayout messageLayout;
    public final ImageView giftImage;
    public final TextView contentText;
    public final TextView actionText;

    public ChatItemReceiverDemandGiftBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ChatItemReceiverDemandGiftBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.avatarImage = (ImageView) bindings[1];
        this.messageLayout = (LinearLayout) bindings[2];
        this.giftImage = (ImageView) bindings[3];
        this.contentText = (TextView) bindings[4];
        this.actionText = (TextView) bindings[5];
        invalidateAll();
    }
}
