/*
 * Finds the avatar, message layout, title text and content text of a manager message under the
 * given view once and keeps them as final fields. The class declares no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds chat_item_receiver_manager: a message of the user's manager: the avatar, its title and its text. */
public class ChatItemReceiverManagerBinding extends LayoutBinding {
    /**
     * Maps view ids to slots: avatar 1, message layout 2, title 3 and content 4, matching the
     * reads in the private constructor. The avatar_image, message_layout and content_text ids use
     * the same slots as in the received-gift binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.content_text, 4);
    }

    public final ImageView avatarImage;
    public final LinearLayout messageLayout;
    public final TextView titleText;
    public final TextView contentText;

    public ChatItemReceiverManagerBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ChatItemReceiverManagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.avatarImage = (ImageView) bindings[1];
        this.messageLayout = (LinearLayout) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.contentText = (TextView) bindings[4];
        invalidateAll();
    }
}
