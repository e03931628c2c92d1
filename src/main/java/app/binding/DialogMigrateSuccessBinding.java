package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_migrate_success: the code reads none of its views. */
public class DialogMigrateSuccessBinding extends LayoutBinding {
    public DialogMigrateSuccessBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogMigrateSuccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
