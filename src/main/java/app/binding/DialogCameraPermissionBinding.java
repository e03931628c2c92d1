package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_camera_permission: the code reads none of its views. */
public class DialogCameraPermissionBinding extends LayoutBinding {
    public DialogCameraPermissionBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogCameraPermissionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
