/*
 * Finds the three call-control views under the given root once and keeps them as final fields. The
 * fields are typed as plain View, so only View methods are reachable on them without a cast.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** The waiting call's controls in fragment_live (call_controls): panel, background and loading. */
public class CallControlsBinding extends LayoutBinding {
    /**
     * Maps view ids to array slots. Indices 1 to 3 match the casts in the private constructor, so
     * an index changed here must change there too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.control_panel, 1);
        sViewsWithIds.put(R.id.control_background, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
    }

    public final View controlPanel;
    public final View controlBackground;
    public final View loadingView;

    public CallControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CallControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        controlPanel = (View) bindings[1];
        controlBackground = (View) bindings[2];
        loadingView = (View) bindings[3];
        invalidateAll();
    }
}
