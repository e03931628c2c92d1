package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_permission_requirement: the code reads none of its views. */
public class DialogPermissionRequirementBinding extends LayoutBinding {
    public DialogPermissionRequirementBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
