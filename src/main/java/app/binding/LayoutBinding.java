package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that the app's mapper (com.lorvavan.chat.DataBinderMapperImpl) builds over
 * layouts without binding expressions: it keeps the root's binding tag and the dirty bits, and
 * leaves to a binding with variables only how it applies them (bind).
 */
public abstract class LayoutBinding extends ViewDataBinding {
    private long mDirtyFlags = -1L;

    protected LayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    /** Marks the variables whose bits are set as changed and schedules a pass. */
    protected void invalidate(long flags) {
        synchronized (this) {
            mDirtyFlags |= flags;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        invalidate(-1L);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bind(dirtyFlags);
    }

    /** Applies the variables whose bits are set; a layout without variables binds nothing. */
    protected void bind(long dirtyFlags) {
    }
}
