package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of a layout that binds no expressions: it holds the layout's views and has nothing
 * to rebind, so a pass only ends the pending state.
 */
public abstract class ViewsOnlyBinding extends ViewDataBinding {
    private boolean mPending = true;

    protected ViewsOnlyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPending = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mPending;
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
        synchronized (this) {
            mPending = false;
        }
    }
}
