package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_balance_not_enough: the code reads none of its views. */
public class DialogBalanceNotEnoughBinding extends LayoutBinding {
    public DialogBalanceNotEnoughBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
