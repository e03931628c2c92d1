/*
 * Finds the four preview views under the given root once and keeps them as final fields. The video
 * view is cast to ExoVideoView and the cover to ImageView. A layout that puts another view type at
 * those ids therefore fails with ClassCastException at construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.video.ExoVideoView;
import com.parau.videochat.R;

/** The anchor's preview in fragment_live (preview_layout): placeholder, mask, video and cover. */
public class CallPreviewBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.placeholder_view, 1);
        sViewsWithIds.put(R.id.mask_view, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.cover_image, 4);
    }

    public final View placeholderView;
    public final View maskView;
    public final ExoVideoView videoView;
    public final ImageView coverImage;

    public CallPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are requested for indices 1 to 4, and each index must match the cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CallPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        placeholderView = (View) bindings[1];
        maskView = (View) bindings[2];
        videoView = (ExoVideoView) bindings[3];
        coverImage = (ImageView) bindings[4];
        invalidateAll();
    }
}
