package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of one of the app's layouts: it holds the layout's views, and a subclass whose
 * layout binds variables sets them on its views in each pass. A change of a variable, or
 * invalidateAll, marks the binding pending and asks for a pass.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    private boolean mPending = true;

    protected LayoutBinding(Object bindingComponent, View root, int localFieldCount) {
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
