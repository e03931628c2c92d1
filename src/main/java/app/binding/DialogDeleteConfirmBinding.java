package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_delete_confirm: the code reads none of its views. */
public class DialogDeleteConfirmBinding extends LayoutBinding {
    public DialogDeleteConfirmBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogDeleteConfirmBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
