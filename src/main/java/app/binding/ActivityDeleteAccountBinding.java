/*
 * Finds the delete-account screen's parent frame by id, passes it to DeleteAccountBinding, then
 * calls invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds activity_delete_account to DeleteAccountBinding. */
public class ActivityDeleteAccountBinding extends DeleteAccountBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.parent, 1);
    }

    public ActivityDeleteAccountBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ActivityDeleteAccountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The frame comes from slot 1, the only slot set in the id map; a view there that is not a
        // FrameLayout makes this cast throw ClassCastException.
        super(bindingComponent, view,
                (FrameLayout) bindings[1]);
        invalidateAll();
    }
}
