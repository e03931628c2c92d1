/*
 * Finds the six views of the anchor video page by id and hands them to VideoBinding: four go
 * through the super constructor, and the background and avatar images are then set on inherited
 * fields. The constructor ends by calling invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds fragment_anchor_video, an anchor's video over its blurred background, to VideoBinding. */
public class FragmentAnchorVideoBinding extends VideoBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; seven slots cover indexes 0
     * to 6, and slot 0 is never read here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.loading_bar, 5);
        sViewsWithIds.put(R.id.avatar_image, 6);
    }

    public FragmentAnchorVideoBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private FragmentAnchorVideoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The super constructor takes its views in its own order, not slot order: image 4, frame
        // 2, progress bar 5, video 3.
        super(bindingComponent, view,
                (android.widget.ImageView) bindings[4],
                (android.widget.FrameLayout) bindings[2],
                (android.widget.ProgressBar) bindings[5],
                (com.lorvavan.chat.ui.widgets.video.ExoVideoView) bindings[3]);
        backgroundImage = (android.widget.ImageView) bindings[1];
        avatarImage = (android.widget.ImageView) bindings[6];
        invalidateAll();
    }
}
