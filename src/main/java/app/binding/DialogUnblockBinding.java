package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_unblock: the code reads none of its views. */
public class DialogUnblockBinding extends LayoutBinding {
    public DialogUnblockBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
