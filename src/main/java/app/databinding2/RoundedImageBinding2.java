/*
 * Binds a single RoundedImageView inside a root FrameLayout. The base class receives the image
 * view, while this class keeps the root as mboundView0, and rebinding only clears the dirty bit.
 */
package app.databinding2;

import com.parau.videochat.R;

public class RoundedImageBinding2 extends RoundedImageBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is found by id at slot 1. Slot 0 is the tagged root, so the count is 2.
        sViewsWithIds.put(R.id.iv, 1);
    }
    public final android.widget.FrameLayout mboundView0;
    public long mDirtyFlags = -1L;    public RoundedImageBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private RoundedImageBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvavan.chat.ui.widgets.drawable.RoundedImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag once mapping has placed it in slot 0.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a pending pass, and requestRebind then schedules executeBindings.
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
        // Clearing the flags makes hasPendingBindings return false. There is nothing else to
        // apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
