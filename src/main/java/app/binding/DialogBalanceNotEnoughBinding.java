package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_balance_not_enough: the code reads none of its views. */
public class DialogBalanceNotEnoughBinding extends LayoutBinding {
    public DialogBalanceNotEnoughBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogBalanceNotEnoughBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
