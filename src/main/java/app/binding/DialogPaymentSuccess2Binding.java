package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_payment_success2: the code reads none of its views. */
public class DialogPaymentSuccess2Binding extends LayoutBinding {
    public DialogPaymentSuccess2Binding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
