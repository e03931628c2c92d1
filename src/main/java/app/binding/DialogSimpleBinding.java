package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_simple: the code reads none of its views. */
public class DialogSimpleBinding extends LayoutBinding {
    public DialogSimpleBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogSimpleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
