package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_payment_success: the code reads none of its views. */
public class DialogPaymentSuccessBinding extends LayoutBinding {
    public DialogPaymentSuccessBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
