/*
 * Binds a layout of an ImageView, a TextView and a LinearLayout inside a root FrameLayout, all
 * handed to the base class. It has no variables, so each rebind only clears the dirty bit that
 * invalidateAll sets.
 */
package app.databinding2;

import com.parau.videochat.R;

public class NoDataBinding extends ImageTextBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 come from these ids, and slot 0 is the root, which gives the count of 4
        // passed to mapBindings.
        sViewsWithIds.put(R.id.no_data, 1);
        sViewsWithIds.put(R.id.failed_icon, 2);
        sViewsWithIds.put(R.id.result_desc, 3);
    }
    public long mDirtyFlags = -1L;    public NoDataBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private NoDataBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The arguments follow the base class's parameter order: slot 2 comes first and the root
        // at slot 0 comes third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root carries a binding tag to clear, because the other three views are found by
        // id.
        this.frame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Sets bit 0x1 and requests a rebind, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }

        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                return true;
                }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing the flags is all the pass does, because nothing is bound to these views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
