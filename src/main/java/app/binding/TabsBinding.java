/*
 * Binds a layout with a root FrameLayout and a single TabLayout, and it has no variables or
 * expressions. Only the dirty mask changes: invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.parau.videochat.R;


public final class TabsBinding extends TabsBaseBinding {

    /**
     * The TabLayout is the only view found by id, at slot 1. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 1);
    }

    /**
     * Every bit is set until the constructor's invalidateAll assigns 0x1.
     */
    public long mDirtyFlags = -1L;

    public TabsBinding(View view, androidx.databinding.DataBindingComponent __internalComponent) {
        this(__internalComponent, view, ViewDataBinding.mapBindings(__internalComponent, view, 2, null, sViewsWithIds));
    }

    private TabsBinding(androidx.databinding.DataBindingComponent __internalComponent, View view, Object[] bindings) {
        // The base gets only the TabLayout; the root FrameLayout just has its tag cleared.
        super(__internalComponent, view, (TabLayout)bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stays set until executeBindings runs, so hasPendingBindings is true in
                // between.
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is touched; a pass only resets the mask.
            mDirtyFlags = 0;
        }
    }

}
