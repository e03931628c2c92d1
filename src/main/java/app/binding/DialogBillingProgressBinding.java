package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_billing_progress: the code reads none of its views. */
public class DialogBillingProgressBinding extends LayoutBinding {
    public DialogBillingProgressBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
