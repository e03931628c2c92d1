/*
 * Wires the video and photo viewer's pager and close button into VideoPhotoBinding, found by id
 * and passed up in slot order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.parau.videochat.R;

/** Binds activity_video_photo to VideoPhotoBinding. */
public class ActivityVideoPhotoBinding extends VideoPhotoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        // Slot 2 is cast to ImageView below, so the close view must be an ImageView.
        sViewsWithIds.put(R.id.close_view, 2);
    }

    public ActivityVideoPhotoBinding(View view, DataBindingComponent bindingComponent) {
        // Length 3 is the highest slot, 2, plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ActivityVideoPhotoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ViewPager) bindings[1],
                (ImageView) bindings[2]);
        invalidateAll();
    }
}
