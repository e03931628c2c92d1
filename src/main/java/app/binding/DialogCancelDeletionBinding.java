package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_cancel_deletion: the code reads none of its views. */
public class DialogCancelDeletionBinding extends LayoutBinding {
    public DialogCancelDeletionBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogCancelDeletionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
