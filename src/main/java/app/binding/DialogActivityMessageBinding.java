package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_activity_message: the code reads none of its views. */
public class DialogActivityMessageBinding extends LayoutBinding {
    public DialogActivityMessageBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogActivityMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
