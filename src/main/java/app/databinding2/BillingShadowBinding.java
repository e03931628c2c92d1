/*
 * Binds a FrameLayout-rooted layout that includes the billing progress layout and exposes one more
 * view, the one with id shadow, and it has no variables. The constructor maps three slots, passes
 * the included binding and the shadow view to the superclass, and invalidates. Included-binding
 * changes set bit 1 of mDirtyFlags and invalidateAll sets bit 2. executeBindings clears both bits
 * and forwards to the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.parau.videochat.R;

public class BillingShadowBinding extends AbstractBillingShadowBinding {

    public static final ViewDataBinding.IncludedLayouts BINDING_INCLUDES;
    public static final SparseIntArray BINDING_VIEW_IDS;
    static {
        BINDING_INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        BINDING_INCLUDES.setIncludes(0, new String[] {"layout_billing_progress"}, new int[] {1}, new int[] {R.layout.layout_billing_progress});
        // The shadow view is found by id and lands in slot 2; slot 0 is the root and slot 1 the
        // included binding.
        BINDING_VIEW_IDS = new SparseIntArray();
        BINDING_VIEW_IDS.put(R.id.shadow, 2);
    }

    /**
     * -1 keeps all bits set until the constructor's invalidateAll narrows them to bit 2.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout shadowRoot;

    public BillingShadowBinding(DataBindingComponent viewBinder, View view) {
        this(viewBinder, view, ViewDataBinding.mapBindings(viewBinder, view, 3, BINDING_INCLUDES, BINDING_VIEW_IDS));
    }

    private BillingShadowBinding(DataBindingComponent viewBinder, View view, Object[] bindings) {
        super(viewBinder, view, 1,
                (LayoutBillingProgressBinding) bindings[1],
                (View) bindings[2]);
        this.shadowRoot = (FrameLayout)bindings[0];
        this.shadowRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.billingProgress.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            LayoutBillingProgressBinding progressBinding = (LayoutBillingProgressBinding) object;
            return this.onProgressChange(fieldId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or the included one still has
        // unexecuted work.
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

    public final boolean onProgressChange(int loadingField) {
        // Only field id 0, meaning the whole included binding changed, is recorded, as bit 1. The
        // flag is set under the same lock executeBindings uses to read and clear.
        if (loadingField == 0) {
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
