package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/layout_create_order_failed, whose views the code does not look up. */
public class LayoutCreateOrderFailedBinding extends LayoutBinding {
    public LayoutCreateOrderFailedBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
