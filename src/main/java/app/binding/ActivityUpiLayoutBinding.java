package app.binding;

import android.view.View;

/** The UPI payment screen (activity_upi_layout), with a progress layer over it. */
public abstract class ActivityUpiLayoutBinding extends LayoutBinding {
    public final LayoutBillingProgressBinding loadingView;

    protected ActivityUpiLayoutBinding(Object bindingComponent, View root,
            LayoutBillingProgressBinding loadingView) {
        super(bindingComponent, root);
        this.loadingView = loadingView;
    }
}
