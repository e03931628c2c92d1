/*
 * Binds a ConstraintLayout-rooted layout that wraps one included progress layout and declares no
 * variables of its own. The constructor maps the view tree, hands the included binding to the
 * superclass and calls invalidateAll. Changes in the included binding reach mDirtyFlags through
 * onFieldChange, and executeBindings clears the flags and forwards to the included binding. Bit 1
 * marks an included-binding change and bit 2 marks a full invalidate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.parau.videochat.R;

import app.binding.LayoutBillingProgressBinding;

public class BillingProgressBinding extends AbstractBillingProgressBinding {

    public static final ViewDataBinding.IncludedLayouts BINDING_INCLUDES;
    public static final SparseIntArray BINDING_VIEW_IDS;
    static {
        // Two mapped slots: index 0 is the root, and index 1 receives the included
        // layout_billing_progress binding that sits inside slot 0.
        BINDING_INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        BINDING_INCLUDES.setIncludes(0, new String[] {"layout_billing_progress"}, new int[] {1}, new int[] {R.layout.layout_billing_progress});
        BINDING_VIEW_IDS = null;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to bit 2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout progressRoot;

    public BillingProgressBinding(DataBindingComponent viewBinder, View view) {
        this(viewBinder, view, ViewDataBinding.mapBindings(viewBinder, view, 2, BINDING_INCLUDES, BINDING_VIEW_IDS));
    }

    private BillingProgressBinding(DataBindingComponent viewBinder, View view, Object[] bindings) {
        super(viewBinder, view, 1, (LayoutBillingProgressBinding) bindings[1]);

        this.progressRoot = (ConstraintLayout)bindings[0];
        this.progressRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidating also forces the included binding to rebind in full, not just this one.
        this.billingProgress.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included binding, is the only observed field; any other id is
        // ignored.
        if (localFieldId != 0) {
            return false;
        } else {
            LayoutBillingProgressBinding progressBinding = (LayoutBillingProgressBinding) object;
            return this.onProgressChange(fieldId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.billingProgress.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean onProgressChange(int fieldId) {
        // Field id 0 means the included binding changed as a whole. It sets bit 1 and returns true
        // to report the change; other field ids report nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        this.billingProgress.executePendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

}
