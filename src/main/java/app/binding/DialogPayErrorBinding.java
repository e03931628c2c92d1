package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_pay_error: the code reads none of its views. */
public class DialogPayErrorBinding extends LayoutBinding {
    public DialogPayErrorBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogPayErrorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
