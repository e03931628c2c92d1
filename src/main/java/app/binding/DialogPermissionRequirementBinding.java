package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_permission_requirement: the code reads none of its views. */
public class DialogPermissionRequirementBinding extends LayoutBinding {
    public DialogPermissionRequirementBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogPermissionRequirementBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
