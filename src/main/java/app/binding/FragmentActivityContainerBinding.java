/*
 * Exposes one frame container of an inflated layout: the public constructor maps its id to slot 1
 * once and the private constructor casts that slot to FrameLayout before invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds fragment_activity_container: the campaign tab: the container of its entry view. */
public class FragmentActivityContainerBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
    }

    public final FrameLayout container;

    public FragmentActivityContainerBinding(View view, DataBindingComponent bindingComponent) {
        // 2 is one past the only slot used; a non-FrameLayout at that id throws
        // ClassCastException.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private FragmentActivityContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.container = (FrameLayout) bindings[1];
        invalidateAll();
    }
}
