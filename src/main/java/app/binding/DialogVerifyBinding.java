package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_verify: the code reads none of its views. */
public class DialogVerifyBinding extends LayoutBinding {
    public DialogVerifyBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogVerifyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
