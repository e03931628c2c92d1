package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/pment_invoke_layout, whose views the code does not look up. */
public class PmentInvokeLayoutBinding extends LayoutBinding {
    public PmentInvokeLayoutBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
