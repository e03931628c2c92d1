/*
 * Binds a confirm dialog layout made of four TextViews under a root LinearLayout, and it has no
 * variables or expressions. Its only state is a dirty mask: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.parau.videochat.R;


public final class ConfirmDialogBinding extends ConfirmDialogBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title id comes from the imported R, while the other three are qualified.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.parau.videochat.R.id.body, 2);
        sViewsWithIds.put(com.parau.videochat.R.id.yes, 3);
        sViewsWithIds.put(com.parau.videochat.R.id.no, 4);
    }

    /**
     * Every bit is set until the constructor's invalidateAll assigns 0x1.
     */
    public long mDirtyFlags = -1L;

    public ConfirmDialogBinding(View view, androidx.databinding.DataBindingComponent __internalComponent) {
        this(__internalComponent, view, ViewDataBinding.mapBindings(__internalComponent, view, 5, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent __internalComponent, View view, Object[] bindings) {
        // The base takes body, no, title and yes in that order, from slots 2, 4, 1 and 3.
        super(__internalComponent, view, (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[1], (TextView)bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit this binding uses. It keeps hasPendingBindings true
                // until executeBindings clears it.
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
        // Accepts any id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated here; the pass only resets the mask.
            mDirtyFlags = 0;
        }
    }

}
