/*
 * Turns an inflated received-video row into four public view fields. The static table assigns each
 * view id a slot from 1 to 4, and the public constructor asks mapBindings for five slots from the
 * view tree. The private constructor casts each filled slot to its view type. No variables are
 * bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds chat_item_receiver_video: a received short video: the sender's avatar, its picture and the unlock tip. */
public class ChatItemReceiverVideoBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.video_layout, 2);
        sViewsWithIds.put(R.id.video_thumb, 3);
        sViewsWithIds.put(R.id.tip_view, 4);
    }

    public final ImageView avatarImage;
    public final FrameLayout videoLayout;
    public final ImageView videoThumb;
    public final TextView tipView;

    public ChatItemReceiverVideoBinding(View view, DataBindingComponent bindingComponent) {
        // The count 5 must exceed the largest slot in the table, 4, or writing and reading
        // bindings[4] would go out of bounds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ChatItemReceiverVideoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.avatarImage = (ImageView) bindings[1];
        this.videoLayout = (FrameLayout) bindings[2];
        this.videoThumb = (ImageView) bindings[3];
        this.tipView = (TextView) bindings[4];
        invalidateAll();
    }
}
