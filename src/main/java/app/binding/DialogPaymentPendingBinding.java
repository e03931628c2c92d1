package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_payment_pending: the code reads none of its views. */
public class DialogPaymentPendingBinding extends LayoutBinding {
    public DialogPaymentPendingBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
