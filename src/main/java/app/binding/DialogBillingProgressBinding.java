package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_billing_progress: the code reads none of its views. */
public class DialogBillingProgressBinding extends LayoutBinding {
    public DialogBillingProgressBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogBillingProgressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
