package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_permission_dialog: the code reads none of its views. */
public class FragmentPermissionDialogBinding extends LayoutBinding {
    public FragmentPermissionDialogBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
