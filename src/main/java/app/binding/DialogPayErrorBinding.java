package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_pay_error: the code reads none of its views. */
public class DialogPayErrorBinding extends LayoutBinding {
    public DialogPayErrorBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
