/*
 * Finds the image layout's content frame and image view by ID and passes them to ViewImageBinding,
 * which stores them as fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/view_image_view: finds its views. */
public class ViewImageViewBinding extends ViewImageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.image_view, 2);
    }

    public ViewImageViewBinding(View view, DataBindingComponent bindingComponent) {
        // Three slots, one more than index 2, the highest the ID map uses; content_layout fills
        // slot 1 and image_view slot 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ViewImageViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (ImageView) bindings[2]);
        invalidateAll();
    }
}
