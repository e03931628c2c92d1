/*
 * Turns an inflated outgoing-call row into three public view fields. The id table places the
 * avatar, message layout and content text in slots 1 to 3, and mapBindings fills a four-slot array
 * from the view tree. The private constructor casts each slot. Nothing else is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds chat_item_send_video_call: a call this user made: the avatar and how the call ended. */
public class ChatItemSendVideoCallBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.content_text, 3);
    }

    public final ImageView avatarImage;
    public final LinearLayout messageLayout;
    public final TextView contentText;

    public ChatItemSendVideoCallBinding(View view, DataBindingComponent bindingComponent) {
        // Four slots, because the highest index in the table is 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ChatItemSendVideoCallBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.avatarImage = (ImageView) bindings[1];
        this.messageLayout = (LinearLayout) bindings[2];
        this.contentText = (TextView) bindings[3];
        invalidateAll();
    }
}
