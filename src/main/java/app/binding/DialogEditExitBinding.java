package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_edit_exit: the code reads none of its views. */
public class DialogEditExitBinding extends LayoutBinding {
    public DialogEditExitBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogEditExitBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
