/*
 * Holds the cancel and confirm text views of a confirmation dialog layout. It accepts a
 * ShareDialog.ShareListener under variable id 6, but no value is stored or applied to any view.
 * executeBindings only clears the dirty flags that the constructor's invalidateAll sets.
 */
package app.databinding2;

import app.ui.dialog.ShareDialog;

import com.parau.videochat.R;

public class ConfirmDialogBinding extends ConfirmDialogBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two ids map to slots 1 and 2. Slot 0 is the root LinearLayout, which gives the
        // three-slot array.
        sViewsWithIds.put(R.id.view_cancel, 1);
        sViewsWithIds.put(R.id.view_confirm, 2);
    }
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;    public ConfirmDialogBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2. With no expressions to apply, any nonzero value only keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Id 6 returns true and any other id returns false. For id 6, a value that is not a
        // ShareListener fails the cast with a ClassCastException, while null passes the cast.
        if (6 == variableId) {
            // the listener is type-checked but not bound to any view here
            ShareDialog.ShareListener click = (ShareDialog.ShareListener) variable;
        }
        else {
            variableSet = false;
        }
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
        // Clearing the flags is the whole pass, because no view here takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
