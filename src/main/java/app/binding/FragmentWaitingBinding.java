/*
 * Finds the waiting screen's video view, avatar and background image and keeps them as final
 * fields. The id table places them in slots 1 to 3, and the public constructor maps the root into
 * a four-slot array. The private constructor casts each slot to its field's type.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.video.ExoVideoView;

import com.parau.videochat.R;

/** Built by the mapper over layout/fragment_waiting: the waiting video, the avatar and the blurred background. */
public class FragmentWaitingBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_background, 3);
    }

    public final ExoVideoView videoView;
    public final ImageView ivAvatar;
    public final ImageView ivBackground;

    public FragmentWaitingBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentWaitingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // An ExoVideoView is expected in slot 1; another view type there throws
        // ClassCastException.
        this.videoView = (ExoVideoView) bindings[1];
        this.ivAvatar = (ImageView) bindings[2];
        this.ivBackground = (ImageView) bindings[3];
        invalidateAll();
    }
}
