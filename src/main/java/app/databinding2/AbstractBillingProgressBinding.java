/*
 * Binding base for the UPI payment screen that also keeps its included billing progress layer in
 * its own field.
 */
package app.databinding2;

import android.view.View;

import app.binding.ActivityUpiLayoutBinding;
import app.binding.LayoutBillingProgressBinding;

/** BillingProgressBinding's base: the UPI payment screen, whose progress layer it includes. */
public abstract class AbstractBillingProgressBinding extends ActivityUpiLayoutBinding {
    public final LayoutBillingProgressBinding billingProgress;

    protected AbstractBillingProgressBinding(Object bindingComponent, View root, int localFieldCount,
            LayoutBillingProgressBinding billingProgress) {
        // The progress binding is passed up to ActivityUpiLayoutBinding and is also kept in
        // billingProgress here; localFieldCount is not part of that call.
        super(bindingComponent, root, billingProgress);
        this.billingProgress = billingProgress;
    }
}
