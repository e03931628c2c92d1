package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_account_login: the code reads none of its views. */
public class DialogAccountLoginBinding extends LayoutBinding {
    public DialogAccountLoginBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
