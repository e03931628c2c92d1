/*
 * Finds the back icon and the content frame of the single-fragment screen by id, keeps them as
 * final fields, then calls invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds activity_base_fragment: a screen that hosts one fragment in content, with a back icon. */
public class ActivityBaseFragmentBinding extends LayoutBinding {
    /**
     * Slot 1 holds the back icon and slot 2 the content frame, matching the reads in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    public final ImageView ivBack;
    public final FrameLayout content;

    public ActivityBaseFragmentBinding(View view, DataBindingComponent bindingComponent) {
        // The 3 leaves room for slots 0 to 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ActivityBaseFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.ivBack = (ImageView) bindings[1];
        this.content = (FrameLayout) bindings[2];
        invalidateAll();
    }
}
