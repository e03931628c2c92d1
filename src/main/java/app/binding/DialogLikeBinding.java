package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_like: the code reads none of its views. */
public class DialogLikeBinding extends LayoutBinding {
    public DialogLikeBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogLikeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
