package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_permission_dialog: the code reads none of its views. */
public class FragmentPermissionDialogBinding extends LayoutBinding {
    public FragmentPermissionDialogBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private FragmentPermissionDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
