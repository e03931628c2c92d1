/*
 * Finds the single ImageView of the image page by id and exposes it as a final field, then calls
 * invalidateAll; the binding itself never sets an image.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds fragment_image: one of the anchor's photos. */
public class FragmentImageBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 1);
    }

    public final ImageView imageView;

    public FragmentImageBinding(View view, DataBindingComponent bindingComponent) {
        // Two slots: the image is slot 1, and slot 0 is not read.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private FragmentImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.imageView = (ImageView) bindings[1];
        invalidateAll();
    }
}
