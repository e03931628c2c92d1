package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_payment_pending: the code reads none of its views. */
public class DialogPaymentPendingBinding extends LayoutBinding {
    public DialogPaymentPendingBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogPaymentPendingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
