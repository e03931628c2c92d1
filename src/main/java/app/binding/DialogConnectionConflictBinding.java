package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_connection_conflict: the code reads none of its views. */
public class DialogConnectionConflictBinding extends LayoutBinding {
    public DialogConnectionConflictBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogConnectionConflictBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
