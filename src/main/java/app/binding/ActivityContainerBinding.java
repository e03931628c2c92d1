/*
 * Finds the entry container frame by id, hands it to NotifyViewModel as its only view, then calls
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds activity_container to NotifyViewModel. */
public class ActivityContainerBinding extends NotifyViewModel {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container sits in slot 1, the only slot read; the count of 2 passed below covers
        // slots 0 and 1.
        sViewsWithIds.put(R.id.entry_container, 1);
    }

    public ActivityContainerBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ActivityContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (FrameLayout) bindings[1]);
        invalidateAll();
    }
}
