/*
 * Wires the live screen's two fragment frames into LiveBinding: the main container and the connect
 * container.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds activity_live to LiveBinding. */
public class ActivityLiveBinding extends LiveBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.fragment_connect, 2);
    }

    public ActivityLiveBinding(View view, DataBindingComponent bindingComponent) {
        // Both slots hold FrameLayouts, so only the slot order tells the fragment container from
        // the connect container.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ActivityLiveBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[2]);
        invalidateAll();
    }
}
