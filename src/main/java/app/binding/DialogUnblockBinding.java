package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_unblock: the code reads none of its views. */
public class DialogUnblockBinding extends LayoutBinding {
    public DialogUnblockBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogUnblockBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
