/*
 * Exposes the views of a received-voice row as public final fields, found once at construction.
 * The id table gives each view a slot, mapBindings fills a five-slot array from the view tree, and
 * the private constructor casts slots 1 to 4. No variable or bind step is added.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds chat_item_receiver_voice: a received voice message: the sender's avatar, its length and a mark until it is played. */
public class ChatItemReceiverVoiceBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.duration_text, 3);
        sViewsWithIds.put(R.id.unread_view, 4);
    }

    public final ImageView avatarImage;
    public final LinearLayout messageLayout;
    public final TextView durationText;
    public final View unreadView;

    public ChatItemReceiverVoiceBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ChatItemReceiverVoiceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.avatarImage = (ImageView) bindings[1];
        this.messageLayout = (LinearLayout) bindings[2];
        this.durationText = (TextView) bindings[3];
        // Cast to View rather than a subclass, so whatever widget carries unread_view is accepted.
        this.unreadView = (View) bindings[4];
        invalidateAll();
    }
}
