package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_retry: the code reads none of its views. */
public class DialogRetryBinding extends LayoutBinding {
    public DialogRetryBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogRetryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
