package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_skip: the code reads none of its views. */
public class DialogSkipBinding extends LayoutBinding {
    public DialogSkipBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogSkipBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
