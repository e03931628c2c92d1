/*
 * Exposes the avatar, video frame, thumbnail and send state of a sent-video row as public fields.
 * The static table assigns slots 1 to 4 by view id, and the public constructor has mapBindings
 * fill five slots from the inflated tree. The private constructor casts each slot to its type, so
 * views are looked up once rather than on each use.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;

import com.parau.videochat.R;

/** Binds chat_item_send_video: a sent short video: the avatar, its picture and its sending state. */
public class ChatItemSendVideoBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.video_layout, 2);
        sViewsWithIds.put(R.id.video_thumb, 3);
        sViewsWithIds.put(R.id.state_view, 4);
    }

    public final ImageView avatarImage;
    public final FrameLayout videoLayout;
    public final ImageView videoThumb;
    public final SendStateView stateView;

    public ChatItemSendVideoBinding(View view, DataBindingComponent bindingComponent) {
        // If a mapped view is absent from the layout, its slot stays null and so does the field.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ChatItemSendVideoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.avatarImage = (ImageView) bindings[1];
        this.videoLayout = (FrameLayout) bindings[2];
        this.videoThumb = (ImageView) bindings[3];
        this.stateView = (SendStateView) bindings[4];
        invalidateAll();
    }
}
