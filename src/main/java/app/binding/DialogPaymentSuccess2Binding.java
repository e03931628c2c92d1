package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_payment_success2: the code reads none of its views. */
public class DialogPaymentSuccess2Binding extends LayoutBinding {
    public DialogPaymentSuccess2Binding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogPaymentSuccess2Binding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
