package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/layout_billing_progress, whose views the code does not look up. */
public class LayoutBillingProgressBinding extends LayoutBinding {
    public LayoutBillingProgressBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
