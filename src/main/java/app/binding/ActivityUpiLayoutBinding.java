package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds activity_upi_layout: the UPI payment screen, with a progress layer over it. */
public class ActivityUpiLayoutBinding extends LayoutBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"layout_billing_progress"},
                new int[] {1},
                new int[] {R.layout.layout_billing_progress});
    }

    public final LayoutBillingProgressBinding loadingView;

    public ActivityUpiLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ActivityUpiLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.loadingView = (LayoutBillingProgressBinding) bindings[1];
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (loadingView != null) {
            loadingView.invalidateAll();
        }
        super.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return super.hasPendingBindings() || (loadingView != null && loadingView.hasPendingBindings());
    }

    @Override
    protected void bind(long dirtyFlags) {
        if (loadingView != null) {
            executeBindingsOn(loadingView);
        }
    }
}
