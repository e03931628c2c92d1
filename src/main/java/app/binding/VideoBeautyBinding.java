/*
 * Binds the video beauty panel: mapBindings creates a child binding for the included beauty_layout
 * at slot 1 and finds the touch view at slot 2. This binding has no variables of its own, so its
 * overrides forward invalidation, the pending check and binding to the child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/video_beauty: finds its views and binds the included beauty_layout. */
public class VideoBeautyBinding extends VideoBeautyBaseBinding {
    /**
     * The size 3 matches the binding count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Entry 0 is the root's slot. The include named beauty_layout is placed in slot 1 and
        // built from R.layout.beauty_layout.
        sIncludes.setIncludes(0, new String[] {"beauty_layout"}, new int[] {1}, new int[] {R.layout.beauty_layout});
        // The touch view's slot 2 comes after the include's slot 1, so the two never share an
        // index.
        sViewsWithIds.put(R.id.v_touch, 2);
    }

    public VideoBeautyBinding(View view, DataBindingComponent bindingComponent) {
        // 3 is the highest slot (2) plus one. sIncludes lets mapBindings build the child binding
        // for the include.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private VideoBeautyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the child binding object, not a View, so it is cast to BeautyLayoutBinding.
        super(bindingComponent, root, (BeautyLayoutBinding) bindings[1], (View) bindings[2]);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // beautyLayout is null if slot 1 held nothing, so every use of it checks for null first.
        if (beautyLayout != null) {
            beautyLayout.invalidateAll();
        }
        // Both bindings are marked, the child first, so that a full invalidation of the panel also
        // covers the included layout.
        super.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either this binding or the child has some, so a caller
        // checking the panel also sees changes that only the child holds.
        return super.hasPendingBindings() || (beautyLayout != null && beautyLayout.hasPendingBindings());
    }

    @Override
    protected void bind(long dirtyFlags) {
        if (beautyLayout != null) {
            // executeBindingsOn runs the child's pending bindings, so binding the panel also
            // updates the included layout. dirtyFlags goes unused because this binding has no
            // variables.
            executeBindingsOn(beautyLayout);
        }
    }
}
