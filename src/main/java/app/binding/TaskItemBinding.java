/*
 * Binds a task list item: a ConstraintLayout holding a title, a completed count and an incomplete
 * count as TextViews. It has no variables or expressions, so its only state is a dirty mask that
 * invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.parau.videochat.R;


public final class TaskItemBinding extends TaskItemBaseBinding {

    /**
     * The three TextViews are found by id at slots 1 to 3. Slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_completed, 2);
        sViewsWithIds.put(R.id.tv_incomplete, 3);
    }

    /**
     * Every bit is set until the constructor's invalidateAll assigns 0x1.
     */
    public long mDirtyFlags = -1L;

    public TaskItemBinding(View view, androidx.databinding.DataBindingComponent __internalComponent) {
        this(__internalComponent, view, ViewDataBinding.mapBindings(__internalComponent, view, 4, null, sViewsWithIds));
    }

    private TaskItemBinding(androidx.databinding.DataBindingComponent __internalComponent, View view, Object[] bindings) {
        // The base takes completed, incomplete and title, in that order, from slots 2, 3 and 1.
        super(__internalComponent, view, (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only resets the mask; no view is updated.
            mDirtyFlags = 0;
        }
    }

}
