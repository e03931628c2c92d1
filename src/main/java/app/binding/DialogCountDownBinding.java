package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_count_down: the code reads none of its views. */
public class DialogCountDownBinding extends LayoutBinding {
    public DialogCountDownBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogCountDownBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
