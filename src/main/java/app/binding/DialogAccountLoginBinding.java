package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_account_login: the code reads none of its views. */
public class DialogAccountLoginBinding extends LayoutBinding {
    public DialogAccountLoginBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogAccountLoginBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
