package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_bottom: the code reads none of its views. */
public class DialogBottomBinding extends LayoutBinding {
    public DialogBottomBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogBottomBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
